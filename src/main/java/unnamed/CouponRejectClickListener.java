/*
 * A coupon row's reject button. Each click passes the adapter's activity and the log id of the
 * coupon given at construction to MyCouponActivity.rejectCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class CouponRejectClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponInfo coupon;
  
  CouponRejectClickListener(CouponAdapter adapter, CouponInfo coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }
  
  public final void onClick(View view)
  {
    MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.logId);
  }
}
