package unnamed;

import android.content.DialogInterface;

/** "Cancel" in the missing plug-in dialog: closes it, the pay list stays. */
final class PayDialogNegativeListener implements DialogInterface.OnClickListener
{
  PayDialogNegativeListener(PayTask2 task)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
