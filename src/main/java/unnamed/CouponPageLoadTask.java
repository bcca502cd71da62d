/*
 * Fetches one page of the user's coupons, 20 per page, for the page number held by the activity,
 * and merges it into the activity's coupon list. The parsed result is stored on the activity. Its
 * page info updates the current page and page count, and the list view's last-page flag follows
 * from them. Page 1 replaces the list, later pages append to it, and extra coupons are added after
 * either. The outcome is posted to the activity's handler as a list refresh or as the empty view.
 */
package unnamed;

import java.util.List;

import android.content.Context;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			int page = MyCouponActivity.getCurrentPage(this.activity);
			String url = UrlConfig.getBaseUrl(context, "");
			url = url
					+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
					+ page + "&PageSize=20" + UrlConfig.getCommonParams(context);

			CouponListResult couponResult = new CouponListResult(HttpClient.request(context,
					url, 0, true, false));
			// The result is saved on the activity and read back from there at every later step.
			MyCouponActivity.setCouponResult(this.activity, couponResult);
			couponResult = MyCouponActivity.getCouponResult(this.activity);
			if (couponResult.status.success) {
				couponResult = MyCouponActivity.getCouponResult(this.activity);
				// Without page info, the current page and page count keep their earlier values.
				if (couponResult.pageInfo != null) {
					MyCouponActivity.setCurrentPage(this.activity, couponResult.pageInfo.currentPage);
					couponResult = MyCouponActivity.getCouponResult(this.activity);
					MyCouponActivity.setPageCount(this.activity, couponResult.pageInfo.pageCount);
				}
				// the list view stops asking for more once the last page is loaded
				page = MyCouponActivity.getCurrentPage(this.activity);
				int j = MyCouponActivity.getPageCount(this.activity);
				// Example: page 3 of 3 sets the flag, and page 2 of 3 clears it.
				if (page == j) {
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}
				page = MyCouponActivity.getCurrentPage(this.activity);
				j = 1;
				// Example: page 1 replaces the list with its coupons, while page 2 appends its
				// coupons after those page 1 loaded.
				if (page > j) {
					couponResult = MyCouponActivity.getCouponResult(this.activity);
					MyCouponActivity.getCouponList(this.activity).addAll(couponResult.coupons);
				} else {
					couponResult = MyCouponActivity.getCouponResult(this.activity);
					MyCouponActivity.setCouponList(this.activity, couponResult.coupons);
				}
				couponResult = MyCouponActivity.getCouponResult(this.activity);
				List list = couponResult.extraCoupons;
				if ((list != null) && (list.size() > 0)) {
					couponResult = MyCouponActivity.getCouponResult(this.activity);
					MyCouponActivity.getCouponList(this.activity).addAll(couponResult.extraCoupons);
				}
				list = MyCouponActivity.getCouponList(this.activity);
				if ((list != null) && (list.size() > 0))
					MyCouponActivity.getHandler(this.activity).post(new RefreshCouponListRunnable(
							CouponPageLoadTask.this));
				else
					MyCouponActivity.getHandler(this.activity).post(new ShowEmptyPageRunnable(
							CouponPageLoadTask.this));
			}
		} catch (Exception e) {
			// A failed request or parse posts nothing, so the views stay as they were.
			e.printStackTrace();
		}
	}

}
