package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;

/** Tells, on the login screen's thread, that the login request could not be made. */
final class LoginErrorRunnable implements Runnable
{
  private final LoginRunnable task;
  private final Exception error;

  LoginErrorRunnable(LoginRunnable task, Exception error)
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
