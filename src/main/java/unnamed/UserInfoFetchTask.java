/*
 * Fetches user info on a worker thread, where UserInfoResultListener starts it. A successful
 * result is posted to the view's UI handler as a UserInfoApplyTask; a failed status or an
 * exception leaves the view as it was.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class UserInfoFetchTask implements Runnable {
	final UserInfoResultListener parent;
	public UserInfoFetchTask(UserInfoResultListener parent){	
		this.parent = parent;
	}
	public final void run() {
		try {
    		//get info from network, update UI
			Context context = WeShopUserInfoView.getActivity(parent.userInfoView);
			UserInfoResult result = WeShopApi.fetchUserInfo(context);
			if (result.status.success){
				WeShopUserInfoView.getUiHandler(parent.userInfoView).post(new UserInfoApplyTask(this, result));
			}						
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

}
