/*
 * Handles the refresh menu entry by calling retry on the menu bar's listener, and does nothing
 * when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.BaseMenuBar;

final class MenuCallbackClickListener
  implements View.OnClickListener
{
  private MenuAdapter adapter;

  MenuCallbackClickListener(MenuAdapter menuAdapter)
  {
    this.adapter = menuAdapter;
  }

  @Override
  public final void onClick(View view)
  {
    if (BaseMenuBar.getMenuListener(this.adapter.menuBar) != null)
      BaseMenuBar.getMenuListener(this.adapter.menuBar).retry();
  }
}
