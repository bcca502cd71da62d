/*
 * Posted by CouponLoadTask when the loaded list is null or empty. It hides the list view and shows
 * the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class ShowEmptyCouponRunnable implements Runnable {
  private CouponLoadTask task;

  ShowEmptyCouponRunnable(CouponLoadTask task) {
    this.task = task;
  }

  public void run() {
    MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
  }
}
