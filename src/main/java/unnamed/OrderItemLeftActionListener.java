package unnamed;

import android.view.View;

/** The first action button of an order detail item: runs that action. */
final class OrderItemLeftActionListener implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderDetailItem item;

  OrderItemLeftActionListener(OrderDetailAdapter adapter, OrderDetailItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    ActionDispatcher.dispatch(this.adapter.activity, this.item.actions.get(0), null);
  }
}
