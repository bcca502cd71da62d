package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class CouponAcceptClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponInfo coupon;
  
  CouponAcceptClickListener(CouponAdapter paramCouponAdapter, CouponInfo paramCouponInfo)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponInfo;
  }
  
  public final void onClick(View paramView)
  {
    MyCouponActivity.acceptCoupon(this.adapter.activity, this.coupon.logId);
  }
}
