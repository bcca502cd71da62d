package unnamed;

import android.content.DialogInterface;

/** The cancel button of the log-in-or-register dialog: only closes the dialog. */
final class LoginCancelListener implements DialogInterface.OnClickListener
{
  LoginCancelListener(LogoutClickListener owner)
  {
  }

  /** Nothing to do; the dialog closes itself. */
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
