package unnamed;

import android.view.View;

/** A tap on an order detail item row: opens its commodity when the row has one. */
final class OrderItemClickListener implements View.OnClickListener
{
  private final OrderDetailAdapter adapter;
  private final OrderDetailItem item;

  OrderItemClickListener(OrderDetailAdapter adapter, OrderDetailItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    if (this.item.action != null)
      ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
  }
}
