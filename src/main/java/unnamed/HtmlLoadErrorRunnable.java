/*
 * Shows a dialog with the exception's message on the detail page's activity. Retry reloads the
 * page through WeiboDetailPageView.loadPage with that same view and activity; Cancel has no
 * listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeiboDetailPageView;

/** Reports a post detail load that threw, offering to try again. */
public final class HtmlLoadErrorRunnable implements Runnable
{
  private final HtmlLoadRunnable task;
  private final Exception error;

  public HtmlLoadErrorRunnable(HtmlLoadRunnable task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public void run()
  {
    // Held in a final local so the anonymous retry listener can reach it.
    final WeiboDetailPageView view = this.task.detailView;
    // String.valueOf turns a null message into the text "null" rather than passing null on.
    new AlertDialog.Builder(WeiboDetailPageView.getActivity(view)).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog)
      .setMessage(String.valueOf(this.error.getMessage())).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          WeiboDetailPageView.loadPage(view, WeiboDetailPageView.getActivity(view));
        }
      }).setNegativeButton(R.string.cancel, null).show();
  }
}
