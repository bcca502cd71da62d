package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an order detail item row. */
final class OrderItemHolder
{
  ImageView iconView;
  TextView shopNameView;
  TextView nameView;
  TextView specificationView;
  TextView amountView;
  TextView quantityView;
  TextView leftActionView;
  TextView rightActionView;

  OrderItemHolder(OrderDetailAdapter adapter)
  {
  }
}
