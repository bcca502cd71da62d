/*
 * Reacts to results of request 60234 on the user info screen. Result 10099 with the
 * "isFromUserInfo" extra set closes the screen. Then, whatever the result, the last recorded
 * action type decides whether to refresh the view (232) or refetch user info on a new thread
 * (200009).
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener {
	final WeShopUserInfoView userInfoView;
	public UserInfoResultListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if (resultCode == 10099) {
				if (data != null && data.getBooleanExtra("isFromUserInfo", false)) {
					WeShopUserInfoView.getActivity(userInfoView).finish();
				}
			}
			if (WeShopUserInfoView.getActionType(userInfoView) == 232) {
				WeShopUserInfoView.refresh(userInfoView);
			}
			if (WeShopUserInfoView.getActionType(userInfoView) == 200009) {
		    	/***根据返回提示刷新个人信息*/
		    	new Thread(new UserInfoFetchTask(this)).start();
		    }
		}
	}
}
