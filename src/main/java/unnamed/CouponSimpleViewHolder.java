/*
 * Tag object that caches the icon, title and validity text views of a coupon_simple_item row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponSimpleViewHolder
{
  ImageView icon;
  TextView titleView;
  TextView textView;
  
  CouponSimpleViewHolder(MyCouponActivity activity) {}
}
