package unnamed;

import android.content.Intent;
import android.view.View;

/** The side menu's Settings row: closes the menu and opens the local settings. */
final class MenuSettingsClickListener implements View.OnClickListener
{
  private final MenuAdapter adapter;

  MenuSettingsClickListener(MenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    Intent intent = new Intent().setClassName(this.adapter.activity, "cn.zhui.client3295101.LocalSettingsActivity");
    intent.putExtra("isExtends", true);
    this.adapter.activity.startActivity(intent);
  }
}
