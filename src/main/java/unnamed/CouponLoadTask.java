/*
 * Loads the user's whole coupon list in one request and switches the screen between the list and
 * the empty view. The list is stored on the activity first. A runnable is then posted to the
 * activity's handler to change the views, so view work runs on that handler's thread.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = UrlConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ UrlConfig.getCommonParams(context);
			final CouponListResult couponResult = new CouponListResult(
					HttpClient.request(context, url, 0, true, false));
			// A failed status stores no list and posts no runnable.
			if (couponResult.status.success) {
				MyCouponActivity.setCouponList(this.activity, couponResult.coupons);

				if ((MyCouponActivity.getCouponList(this.activity) != null)
						&& (MyCouponActivity.getCouponList(this.activity).size() > 0)) {
					MyCouponActivity.getHandler(this.activity).post(new ShowCouponListRunnable(CouponLoadTask.this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(new ShowEmptyCouponRunnable(CouponLoadTask.this));
				}
			}
		} catch (Exception ex) {
			// Request or parse errors are only printed, and nothing is posted.
			ex.printStackTrace();
		}
	}
}
