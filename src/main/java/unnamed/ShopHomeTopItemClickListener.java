package unnamed;

import android.view.View;

/** The top cell of a shop-home row: opens its goods entry's action. */
final class ShopHomeTopItemClickListener implements View.OnClickListener
{
  private final ShopHomeAdapter adapter;
  private final PersonalCenterEntry entry;

  ShopHomeTopItemClickListener(ShopHomeAdapter adapter, PersonalCenterEntry entry)
  {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public void onClick(View v)
  {
    ActionDispatcher.dispatch(this.adapter.activity, this.entry.action, null);
  }
}
