package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.ActionView;

/**
 * Handles a list dialog whose options are the loaded actions, then an optional load-more entry,
 * then a close entry.
 */
public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] labels;
  private ActionView actionView;
  private LoadResult dataSource;

  public ActionDialogClickListener(ActionView view, LoadResult ret, CharSequence[] options)
  {
    this.actionView = view;
    this.dataSource = ret;
    this.labels = options;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Example: 3 actions, not all loaded, 5 labels. Index 0–2 dispatches an action, 3 loads more,
    // 4 finishes the activity.
    if (paramInt < this.dataSource.actions.size())
    {
      ActionItem localActionItem = (ActionItem)this.dataSource.actions.get(paramInt);
      ActionDispatcher.dispatch(ActionView.getBaseActivity(this.actionView), localActionItem, null);
    }
    else if ((paramInt == this.dataSource.actions.size()) && (!this.dataSource.retryDisabled))
    {
      ActionView.getLoadingDialog(this.actionView).show();
      new Thread(ActionView.getLoadMoreTask(this.actionView)).start();
    }
    else if (paramInt == this.labels.length - 1)
    {
      ActionView.getBaseActivity(this.actionView).finish();
    }
  }
}
