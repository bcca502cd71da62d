/*
 * Applies fetched order counts to the user view and must run on the UI thread; OrderCountFetchTask
 * posts it through the view's handler after a successful request. It hides the loading indicator,
 * then sets each of the five count badges from the matching field of the result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

final class OrderCountApplyTask implements Runnable {
	private OrderCountFetchTask task;
	private OrderCountResult result;
	OrderCountApplyTask(OrderCountFetchTask task, OrderCountResult result){
		this.task = task;
		this.result = result;
	}
	public final void run() {
		WeShopUserInfoView.getCountLoadingView(task.userInfoView).setVisibility(View.GONE);
		
		// Only a positive count shows a badge; zero or a negative value hides it. For example,
		// unpaidCount 3 shows "3" and 0 hides the badge.
		if (result.unpaidCount > 0) {
			WeShopUserInfoView.getUnpaidCountView(task.userInfoView).setVisibility(View.VISIBLE);
			// Concatenating with "" makes a String, so setText takes it as text rather than
			// treating the int as a resource id.
			WeShopUserInfoView.getUnpaidCountView(task.userInfoView).setText("" + result.unpaidCount);
		} else {
			WeShopUserInfoView.getUnpaidCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.unshippedCount > 0) {
			WeShopUserInfoView.getUnshippedCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getUnshippedCountView(task.userInfoView).setText("" + result.unshippedCount);
		} else {
			WeShopUserInfoView.getUnshippedCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.shippedCount > 0) {
			WeShopUserInfoView.getShippedCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getShippedCountView(task.userInfoView).setText("" + result.shippedCount);
		} else {
			WeShopUserInfoView.getShippedCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.finishedCount > 0) {
			WeShopUserInfoView.getFinishedCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFinishedCountView(task.userInfoView).setText("" + result.finishedCount);
		} else {
			WeShopUserInfoView.getFinishedCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.refundCount > 0) {
			WeShopUserInfoView.getRefundCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundCountView(task.userInfoView).setText("" + result.refundCount);
		} else {
			WeShopUserInfoView.getRefundCountView(task.userInfoView).setVisibility(View.GONE);
		}
	}
}
