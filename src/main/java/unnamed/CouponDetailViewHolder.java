/*
 * Holds the views of one coupon_detail_item row and is set as the row's tag, so CouponAdapter can
 * refill a recycled row without new findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponDetailViewHolder
{
  ImageView icon;
  TextView titleView;
  TextView infoView;
  TextView amountView;
  TextView extraView;
  TextView acceptButton;
  TextView rejectButton;
  TextView priceTag;
  
  CouponDetailViewHolder(MyCouponActivity activity) {}
}
