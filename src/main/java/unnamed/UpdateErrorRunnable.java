/*
 * Shows a short toast on the options activity when the update check fails, with the network-error
 * text and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;

/** Tells that the update check could not be made. */
final class UpdateErrorRunnable implements Runnable
{
  private final UpdateCheckTask task;
  private final Exception error;

  UpdateErrorRunnable(UpdateCheckTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public final void run()
  {
    // A null exception message is shown as the word null after the colon.
    Toast.makeText(task.host.adapter.activity, task.host.adapter.activity.getString(R.string.network_error) + ": " + error.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
