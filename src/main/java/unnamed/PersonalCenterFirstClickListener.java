package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopPersonalCenterView;

final class PersonalCenterFirstClickListener
  implements View.OnClickListener
{
  private PersonalCenterAdapter holder;
  private PersonalCenterEntry entry;

  PersonalCenterFirstClickListener(PersonalCenterAdapter holder, PersonalCenterEntry entry)
  {
    this.holder = holder;
    this.entry = entry;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Runs the entry's action first, then marks the personal center view as needing a refresh.
    ActionDispatcher.dispatch(this.holder.activity, entry.action, null);
    WeShopPersonalCenterView.setRefreshNeeded(this.holder.centerView, true);
  }
}
