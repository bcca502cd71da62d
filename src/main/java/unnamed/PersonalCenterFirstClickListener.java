/*
 * Runs the entry's action for the first slot of a personal center row through ActionDispatcher. It
 * then marks the adapter's center view as needing a refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopPersonalCenterView;

final class PersonalCenterFirstClickListener
  implements View.OnClickListener
{
  private PersonalCenterAdapter adapter;
  private PersonalCenterEntry entry;

  PersonalCenterFirstClickListener(PersonalCenterAdapter adapter, PersonalCenterEntry entry)
  {
    this.adapter = adapter;
    this.entry = entry;
  }
  
  @Override
  public final void onClick(View v)
  {
    ActionDispatcher.dispatch(this.adapter.activity, entry.action, null);
    WeShopPersonalCenterView.setRefreshNeeded(this.adapter.centerView, true);
  }
}
