package unnamed;

import android.view.View;

/** A side menu action row: closes the menu and opens the row's action. */
final class MenuItemClickListener implements View.OnClickListener
{
  private final MenuAdapter adapter;
  private final ActionItem item;

  MenuItemClickListener(MenuAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.menuBar.toggle();
    ActionDispatcher.dispatch(this.adapter.activity, this.item, null);
  }
}
