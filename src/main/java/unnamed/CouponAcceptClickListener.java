/*
 * A coupon row's accept button. Each click passes the adapter's activity and the log id of the
 * coupon given at construction to MyCouponActivity.acceptCoupon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class CouponAcceptClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponInfo coupon;
  
  CouponAcceptClickListener(CouponAdapter adapter, CouponInfo coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }
  
  public final void onClick(View view)
  {
    MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.logId);
  }
}
