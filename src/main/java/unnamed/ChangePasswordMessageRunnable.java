package unnamed;

import android.widget.Toast;

/** Shows, on the screen's thread, the server's answer to a password change. */
final class ChangePasswordMessageRunnable implements Runnable
{
  private final ChangePasswordRunnable task;
  private final String message;

  ChangePasswordMessageRunnable(ChangePasswordRunnable task, String message)
  {
    this.task = task;
    this.message = message;
  }

  /** Toasts the message. */
  public final void run()
  {
    Toast.makeText(task.clickListener.parentLayout.activity, message, Toast.LENGTH_SHORT).show();
  }
}
