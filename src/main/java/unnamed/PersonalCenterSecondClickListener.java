package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopPersonalCenterView;

final class PersonalCenterSecondClickListener
  implements View.OnClickListener
{
  private PersonalCenterAdapter holder;
  private PersonalCenterEntry entry;

  PersonalCenterSecondClickListener(PersonalCenterAdapter holder, PersonalCenterEntry personalcenterentry)
  {
    this.holder = holder;
    this.entry = personalcenterentry;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Same as the first-entry listener: runs this entry's action, then marks the center view as
    // needing a refresh.
    ActionDispatcher.dispatch(this.holder.activity, entry.action, null);
    WeShopPersonalCenterView.setRefreshNeeded(this.holder.centerView, true);
  }
}
