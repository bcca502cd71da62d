/*
 * Runs on the handler after a successful draw. It closes the activity's progress dialog and passes
 * the result's content to the activity's draw-result display.
 */
package unnamed;

import cn.zhui.client3295101.MyCouponActivity;

final class DrawCouponSuccessRunnable implements Runnable {

  private DrawCouponTask task;
  private DrawCouponResult result;

  DrawCouponSuccessRunnable(DrawCouponTask task, DrawCouponResult result) {
    this.task = task;
    this.result = result;
  }

  public void run() {
    MyCouponActivity.getProgressDialog(task.activity).dismiss();
    MyCouponActivity.showDrawResult(task.activity, this.result.content);
  }
}
