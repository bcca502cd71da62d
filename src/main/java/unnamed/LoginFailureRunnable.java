package unnamed;

import android.widget.Toast;

/** Shows, on the login screen's thread, why a password login was refused. */
final class LoginFailureRunnable implements Runnable
{
  private final LoginRunnable task;
  private final LoginResponse response;

  LoginFailureRunnable(LoginRunnable task, LoginResponse response)
  {
    this.task = task;
    this.response = response;
  }

  /** Toasts the server's message; the screen stays open for another try. */
  public final void run()
  {
    Toast.makeText(task.clickListener.parentLayout.activity, response.status.message, Toast.LENGTH_SHORT).show();
  }
}
