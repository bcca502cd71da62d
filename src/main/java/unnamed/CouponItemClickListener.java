/*
 * Opens the action attached to a tapped coupon. The row's coupon is read from the activity's list
 * and, when it has an action, handed to ActionDispatcher with the activity's context.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponItemClickListener implements
		AdapterView.OnItemClickListener {
	private MyCouponActivity couponActivity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.couponActivity = activity;
	}

	public final void onItemClick(AdapterView parent, View view,int index, long id) {
		// The row position is one ahead of the list index, so position 1 reads element 0. Coupons
		// without an action ignore the tap.
		if (((CouponInfo) MyCouponActivity.getCouponList(couponActivity).get(index - 1)).action != null)
			ActionDispatcher.dispatch(MyCouponActivity.getContext(couponActivity), ((CouponInfo) MyCouponActivity.getCouponList(couponActivity).get(index - 1)).action, null);
	}
}
