package unnamed;

import android.widget.Toast;

/** Shows a parcel's tracking on the UI thread, or the failure's message. */
final class LogisticUpdateRunnable implements Runnable
{
  private final LogisticLoadRunnable load;
  private final LogisticInfo info;

  LogisticUpdateRunnable(LogisticLoadRunnable load, LogisticInfo info)
  {
    this.load = load;
    this.info = info;
  }

  @Override
  public void run()
  {
    if (this.info.status.success)
      this.load.listener.view.showTracking(this.info);
    else
      Toast.makeText(this.load.listener.view.getContext(), this.info.status.message, Toast.LENGTH_SHORT).show();
  }
}
