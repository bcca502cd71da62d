package unnamed;

import android.widget.Toast;

/** Tells the server's answer when there is no newer version. */
final class UpdateInfoRunnable implements Runnable
{
  private final UpdateCheckTask task;
  private final UpdateResult result;

  UpdateInfoRunnable(UpdateCheckTask task, UpdateResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    Toast.makeText(task.host.adapter.activity, result.status.message, Toast.LENGTH_SHORT).show();
  }
}
