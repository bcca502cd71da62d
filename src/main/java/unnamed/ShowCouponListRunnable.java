package unnamed;

import cn.zhui.client3295101.MyCouponActivity;

final class ShowCouponListRunnable implements Runnable {
  private CouponLoadTask task;

  ShowCouponListRunnable(CouponLoadTask task) {
    this.task = task;
  }

  public void run() {
    // 0 is View.VISIBLE and 8 is View.GONE. This shows the list, hides the empty view, then binds
    // a fresh adapter.
    MyCouponActivity.getListView(task.activity).setVisibility(0);
    MyCouponActivity.getEmptyView(task.activity).setVisibility(8);
    MyCouponActivity.getListView(task.activity).setAdapter(new CouponAdapter(task.activity,
        MyCouponActivity.getContext(task.activity), MyCouponActivity.getCouponList(task.activity)));
  }
}
