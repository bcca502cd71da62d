package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.MyCouponActivity;
import cn.zhui.client3295101.R;

final class DrawCouponFailRunnable implements Runnable {

  private DrawCouponTask task;
  private DrawCouponResult result;

  DrawCouponFailRunnable(DrawCouponTask task, DrawCouponResult result) {
    this.task = task;
    this.result = result;
  }

  public void run() {
    // Dismisses the progress and shows the server's status message (without a result, the network
    // error) as a short toast.
    MyCouponActivity.getProgressDialog(task.activity).dismiss();
    Toast.makeText(MyCouponActivity.getContext(task.activity), this.result != null ? this.result.status.message : MyCouponActivity.getContext(task.activity).getString(R.string.network_error), Toast.LENGTH_SHORT).show();
  }
}
