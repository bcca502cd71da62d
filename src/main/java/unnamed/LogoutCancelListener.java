package unnamed;

import android.content.DialogInterface;

/** The cancel button of the logout confirmation: only closes the dialog. */
final class LogoutCancelListener implements DialogInterface.OnClickListener
{
  LogoutCancelListener(LogoutClickListener owner)
  {
  }

  /** Nothing to do; the dialog closes itself. */
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
