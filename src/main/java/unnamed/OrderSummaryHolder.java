package unnamed;

import android.widget.TextView;

/** The views of an order detail summary row. */
final class OrderSummaryHolder
{
  TextView priceView;
  TextView freightView;
  TextView privilegeView;
  TextView totalView;
  TextView orderTotalView;

  OrderSummaryHolder(OrderDetailAdapter adapter)
  {
  }
}
