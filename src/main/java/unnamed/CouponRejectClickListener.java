package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class CouponRejectClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponInfo coupon;
  
  CouponRejectClickListener(CouponAdapter paramCouponAdapter, CouponInfo paramCouponInfo)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponInfo;
  }
  
  public final void onClick(View paramView)
  {
    MyCouponActivity.rejectCoupon(this.adapter.activity, this.coupon.logId);
  }
}
