/*
 * Posted by CouponLoadTask when the loaded coupon list is not empty, to show that list in the list
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class ShowCouponListRunnable implements Runnable {
  private CouponLoadTask task;

  ShowCouponListRunnable(CouponLoadTask task) {
    this.task = task;
  }

  public void run() {
    // Shows the list, hides the empty view, then binds a fresh adapter.
    MyCouponActivity.getListView(task.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.getEmptyView(task.activity).setVisibility(View.GONE);
    // A new CouponAdapter wraps the activity's current list each time this runs.
    MyCouponActivity.getListView(task.activity).setAdapter(new CouponAdapter(task.activity,
        MyCouponActivity.getContext(task.activity), MyCouponActivity.getCouponList(task.activity)));
  }
}
