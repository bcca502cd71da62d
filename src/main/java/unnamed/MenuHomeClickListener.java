package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.main;

final class MenuHomeClickListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  MenuHomeClickListener(MenuAdapter menuAdapter)
  {
    this.adapter = menuAdapter;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The menu is toggled before main is started.
    this.adapter.menuBar.toggle();
    Intent localIntent = new Intent(this.adapter.activity, main.class);
    // setFlags replaces every flag and addFlags then adds one more. Swapping the two calls would
    // drop the first flag.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    this.adapter.activity.startActivity(localIntent);
  }
}
