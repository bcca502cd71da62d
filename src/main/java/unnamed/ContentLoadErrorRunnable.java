/*
 * Shows an alert with the exception's message. Retry shows the content view's progress dialog
 * again and reruns its loadContent runnable on a new thread, while Cancel only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3295101.R;

/** Reports a content page load that threw, offering to try again. */
public final class ContentLoadErrorRunnable implements Runnable
{
  private final LoadContentTask task;
  private final Exception error;

  public ContentLoadErrorRunnable(LoadContentTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  public void run()
  {
    // String.valueOf shows a null exception message as the text "null".
    new AlertDialog.Builder(this.task.contentView.context).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog)
      .setMessage(String.valueOf(this.error.getMessage())).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          task.contentView.progressDialog.show();
          new Thread(task.contentView.loadContent).start();
        }
      }).setNegativeButton(R.string.cancel, null).show();
  }
}
