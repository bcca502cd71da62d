package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;

/** Tells, on the screen's thread, that the password change request could not be made. */
final class ChangePasswordErrorRunnable implements Runnable
{
  private final ChangePasswordRunnable task;
  private final Exception error;

  ChangePasswordErrorRunnable(ChangePasswordRunnable task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  /** Toasts the network error. */
  public final void run()
  {
    Toast.makeText(task.clickListener.parentLayout.activity, task.clickListener.parentLayout.activity.getString(R.string.network_error) + ": " + error.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
