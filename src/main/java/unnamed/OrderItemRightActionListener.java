package unnamed;

import android.view.View;

/** The second action button of an order detail item: runs that action. */
final class OrderItemRightActionListener implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderDetailItem item;

  OrderItemRightActionListener(OrderDetailAdapter adapter, OrderDetailItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.activity, this.item.actions.get(1), null);
  }
}
