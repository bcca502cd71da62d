/*
 * Closes the menu and returns to the main activity. CLEAR_TOP with SINGLE_TOP removes activities
 * above an existing main instance and reuses that instance instead of creating a new one.
 */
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
  public final void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    Intent intent = new Intent(this.adapter.activity, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.activity.startActivity(intent);
  }
}
