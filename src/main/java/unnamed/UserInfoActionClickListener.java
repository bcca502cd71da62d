/*
 * Dispatches a bare action of the given type. It first stores the type on the user view so that,
 * on return, UserInfoResultListener can choose between refreshing the view for 232 and refetching
 * user info for 200009.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private int actionType;
	public UserInfoActionClickListener(WeShopUserInfoView userInfoView, int actionType) {
		this.userInfoView = userInfoView;
		this.actionType = actionType;
	}
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.type = actionType;
		WeShopUserInfoView.setActionType(userInfoView, actionType);
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(userInfoView), item, null);
	}
}
