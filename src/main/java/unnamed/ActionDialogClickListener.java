/*
 * Handles a tap in a dialog whose entries list the LoadResult's actions and then extra rows: an
 * index inside the actions dispatches that action, the next index shows the loading dialog and
 * reloads on a new thread unless retryDisabled, and the last label finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.ActionView;

public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] labels;
  private ActionView actionView;
  private LoadResult dataSource;

  public ActionDialogClickListener(ActionView view, LoadResult result, CharSequence[] options)
  {
    this.actionView = view;
    this.dataSource = result;
    this.labels = options;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 3 actions and 5 labels and retry enabled, which 0 to 2 dispatch, 3 reloads and 4
    // closes.
    if (which < this.dataSource.actions.size())
    {
      ActionItem item = this.dataSource.actions.get(which);
      ActionDispatcher.dispatch(ActionView.getBaseActivity(this.actionView), item, null);
    }
    else if ((which == this.dataSource.actions.size()) && (!this.dataSource.retryDisabled))
    {
      ActionView.getLoadingDialog(this.actionView).show();
      new Thread(ActionView.getLoadMoreTask(this.actionView)).start();
    }
    else if (which == this.labels.length - 1)
    {
      ActionView.getBaseActivity(this.actionView).finish();
    }
  }
}
