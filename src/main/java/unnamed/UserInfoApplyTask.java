/*
 * Runs on the UI thread, posted by UserInfoFetchTask after a successful fetch. It stores the
 * fetched user info on the view, then shows and fills the shop layout when that info has a shop.
 * It hides the layout when the info or its shop is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

final class UserInfoApplyTask implements Runnable {
	private UserInfoFetchTask loader;
	private UserInfoResult result;
	UserInfoApplyTask(UserInfoFetchTask loader, UserInfoResult result){
		this.loader = loader;
		this.result = result;
	}
	public final void run(){
		WeShopUserInfoView.setUserInfo(loader.parent.userInfoView, result.userInfo);
		if (WeShopUserInfoView.getUserInfo(loader.parent.userInfoView) != null && WeShopUserInfoView.getUserInfo(loader.parent.userInfoView).shop != null) {
			WeShopUserInfoView.getShopLayout(loader.parent.userInfoView).setVisibility(View.VISIBLE);
			loader.parent.userInfoView.showShopInfo(WeShopUserInfoView.getUserInfo(loader.parent.userInfoView).shop, WeShopUserInfoView.getUserInfo(loader.parent.userInfoView).shop.shopData);
		} else {
			WeShopUserInfoView.getShopLayout(loader.parent.userInfoView).setVisibility(View.GONE);
		}
	}
}
