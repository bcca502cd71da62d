/*
 * Toggles the given BaseMenuBar on each click, so the same button both opens and closes the menu.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.BaseMenuBar;

public final class MenuBarClickListener
  implements View.OnClickListener
{
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar bar)
  {
    this.menuBar = bar;
  }

  @Override
  public final void onClick(View view)
  {
    this.menuBar.toggle();
  }
}
