package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake screen's "nothing found" dialog; shaking again is the way on.
 */
final class ShakeDialogCancelListener implements DialogInterface.OnClickListener
{
  ShakeDialogCancelListener(ShakeDialogRunnable runnable)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
  }
}
