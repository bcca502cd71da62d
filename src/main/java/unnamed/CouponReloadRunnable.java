/*
 * Runs MyCouponActivity.reload for the stored activity, so the reload can be handed around as a
 * Runnable.
 */
package unnamed;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
  private MyCouponActivity activity;

  public CouponReloadRunnable(MyCouponActivity activity) {
    this.activity = activity;
  }

  public void run() {
    MyCouponActivity.reload(this.activity);
  }
}
