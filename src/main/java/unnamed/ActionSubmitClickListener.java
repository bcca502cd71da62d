/*
 * On click, runs the group's first action with the ActionView's activity and the current page
 * parameter. The group must hold at least one action, since get(0) is used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.ActionView;

public final class ActionSubmitClickListener
  implements View.OnClickListener
{
  private ActionGroup group;
  private ActionView actionView;

  public ActionSubmitClickListener(ActionView view, ActionGroup group)
  {
    this.actionView = view;
    this.group = group;
  }

  @Override
  public final void onClick(View view)
  {
    ActionView.performAction(this.actionView, ActionView.getBaseActivity(this.actionView), this.group.actions.get(0), ActionView.getPageInfo(this.actionView).param);
  }
}
