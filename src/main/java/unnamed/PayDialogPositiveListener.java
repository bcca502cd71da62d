package unnamed;

import android.content.DialogInterface;

/** "Install" in the missing plug-in dialog: runs the plug-in's installer. */
final class PayDialogPositiveListener implements DialogInterface.OnClickListener
{
  private final PayTask2 task;

  PayDialogPositiveListener(PayTask2 task)
  {
    this.task = task;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    PayPluginHelper.installPlugin(this.task.payActivity);
  }
}
