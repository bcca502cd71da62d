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
	/**
	 * The loading view is hidden first, whatever the counts are.
	 */
	public final void run() {
		WeShopUserInfoView.getCountLoadingView(task.userInfoView).setVisibility(View.GONE);
		
		// Each badge is shown only for a count above zero. Zero or a negative count hides it, so a
		// recycled state never shows a stale number.
		if (result.unpaidCount > 0) {
			WeShopUserInfoView.getFirstCountView(task.userInfoView).setVisibility(View.VISIBLE);
			// Adding "" turns the count into a String, so setText takes the text overload rather
			// than the resource-ID one.
			WeShopUserInfoView.getFirstCountView(task.userInfoView).setText("" + result.unpaidCount);
		} else {
			WeShopUserInfoView.getFirstCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.unshippedCount > 0) {
			WeShopUserInfoView.getSecondCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getSecondCountView(task.userInfoView).setText("" + result.unshippedCount);
		} else {
			WeShopUserInfoView.getSecondCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.shippedCount > 0) {
			WeShopUserInfoView.getThirdCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getThirdCountView(task.userInfoView).setText("" + result.shippedCount);
		} else {
			WeShopUserInfoView.getThirdCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.finishedCount > 0) {
			WeShopUserInfoView.getFourthCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFourthCountView(task.userInfoView).setText("" + result.finishedCount);
		} else {
			WeShopUserInfoView.getFourthCountView(task.userInfoView).setVisibility(View.GONE);
		}
		
		if (result.refundCount > 0) {
			WeShopUserInfoView.getFifthCountView(task.userInfoView).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFifthCountView(task.userInfoView).setText("" + result.refundCount);
		} else {
			WeShopUserInfoView.getFifthCountView(task.userInfoView).setVisibility(View.GONE);
		}
	}
}
