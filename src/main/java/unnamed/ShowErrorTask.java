/*
 * Reports a failed full-list page load: hides the list's footer, then shows a network-error dialog
 * whose message is the exception's own text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListFullView;

/**
 * Shows why the full list's page could not load; Retry loads it again, Cancel closes the screen.
 */
final class ShowErrorTask implements Runnable
{
  private final FullViewLoadTask task;
  private final Exception exception;

  ShowErrorTask(FullViewLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public void run()
  {
    final CListFullView view = this.task.view;
    // The footer is hidden before the dialog appears, so it stays hidden whichever button is
    // chosen.
    CListFullView.getFooterView(view).setVisibility(android.view.View.GONE);
    new AlertDialog.Builder(CListFullView.getHostActivity(view)).setIcon(R.drawable.globe).setTitle(R.string.network_error).setMessage(this.exception.getMessage())
        .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // Retry hands the same view to a new FullViewRetryCallback, which loads the page
            // again.
            new FullViewRetryCallback(view).retry();
          }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // Cancel finishes the host activity, which closes the whole screen and not only the
            // dialog.
            CListFullView.getHostActivity(view).finish();
          }
        }).show();
  }
}
