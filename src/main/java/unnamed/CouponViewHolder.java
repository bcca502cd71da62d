/*
 * Tag object that caches the five views of a coupon_item row, so CouponAdapter looks them up only
 * once for each inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponViewHolder
{
  ImageView icon;
  TextView titleView;
  TextView infoView;
  TextView amountView;
  TextView dateView;
  
  CouponViewHolder(MyCouponActivity activity) {}
}
