/*
 * Runs the request on whatever thread executes it, then posts the outcome to the UI thread of the
 * list's activity. A thrown exception is logged and leaves the result null, which shows the
 * network-error toast; a result whose status is not a success shows its own message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.WeShopMessageHistroyListView;

/** Fetches the message history off the main thread and shows it (or the failure) on the list. */
final class HistoryLoadRunnable implements Runnable
{
  private final HistoryListLoader loader;

  HistoryLoadRunnable(HistoryListLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    final WeShopMessageHistroyListView view = loader.historyListView;
    MessageHistoryResult fetched = null;
    try
    {
      fetched = WeShopApi.loadMessageHistory(view.getContext());
    }
    catch (Exception e)
    {
      WeShopApi.logError("MessageHistory", "load failed", e);
    }
    // A final copy for the UI runnable to read, since fetched is reassigned inside the try.
    final MessageHistoryResult result = fetched;
    ((android.app.Activity)view.getContext()).runOnUiThread(new Runnable()
    {
      public void run()
      {
        if (result != null && result.status.success)
          view.showHistory(result);
        else
          Toast.makeText(view.getContext(), result == null ? view.getContext().getString(cn.zhui.client3295101.R.string.network_error) : result.status.message, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
