/*
 * Posted by CouponPageLoadTask after a page merge so that the activity refreshes its coupon list
 * view.
 */
package unnamed;

import cn.zhui.client3295101.MyCouponActivity;

final class RefreshCouponListRunnable implements Runnable {
  private CouponPageLoadTask task;

  RefreshCouponListRunnable(CouponPageLoadTask task) {
    this.task = task;
  }

  public void run() {
    MyCouponActivity.refreshList(task.activity);
  }
}
