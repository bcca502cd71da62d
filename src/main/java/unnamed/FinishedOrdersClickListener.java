/*
 * Starts a MyOrderTask for action 232 with the filter parameter "FilterType=6". It first records
 * 232 on the user view, so UserInfoResultListener refreshes that view when a request-60234 result
 * comes back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class FinishedOrdersClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	public FinishedOrdersClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = 232;
		WeShopUserInfoView.setActionType(userInfoView, 232);
		item.actionParam = "FilterType=6";
		MyOrderTask task = new MyOrderTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null);
		task.execute();
	}
}
