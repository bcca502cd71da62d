/*
 * CouponPageLoadTask posts this when the merged list is null or empty. It hides the list view and
 * shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class ShowEmptyPageRunnable implements Runnable {
  private CouponPageLoadTask task;

  ShowEmptyPageRunnable(CouponPageLoadTask task) {
    this.task = task;
  }

  public void run() {
    MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
  }
}
