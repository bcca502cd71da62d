/*
 * Shows a dialog on the options activity with the update check's message. Download opens the
 * download URL with an ACTION_VIEW intent; Later has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.R;

/** Offers the newer version the update check found: its message, download or later. */
final class UpdateFoundRunnable implements Runnable
{
  private final UpdateCheckTask task;
  private final String message;
  private final String downloadUrl;

  UpdateFoundRunnable(UpdateCheckTask task, String message, String downloadUrl)
  {
    this.task = task;
    this.message = message;
    this.downloadUrl = downloadUrl;
  }

  /** The dialog; download opens the URL in the browser. */
  public final void run()
  {
    // Declared final so the Download listener below can use it.
    final OptionListActivity activity = task.host.adapter.activity;
    new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.new_version).setMessage(message)
      .setPositiveButton(R.string.download, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          // Uri.parse does not check the URL, and startActivity throws ActivityNotFoundException
          // if no app can view it.
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        }
      }).setNegativeButton(R.string.later, null).show();
  }
}
