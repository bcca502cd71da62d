package unnamed;

import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

final class CouponSecondaryClickListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponInfo coupon;
  
  CouponSecondaryClickListener(CouponAdapter paramCouponAdapter, CouponInfo paramCouponInfo)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponInfo;
  }
  
  public final void onClick(View paramView)
  {
    MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon.mode);
  }
}
