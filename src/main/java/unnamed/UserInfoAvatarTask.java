/*
 * Loads the user's avatar into the avatar view, passing a 70 dp width for the image URL and a 70 ×
 * 70 dp target, each converted by ContextUtil.dipToPx. The avatar URL is read from the view's user
 * when the task runs, not when the task is built.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class UserInfoAvatarTask implements Runnable {
	private WeShopUserInfoView userInfoView;
	public UserInfoAvatarTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	public final void run() {
		WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userInfoView), WeShopApi.getImageUrl(WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getUser(userInfoView).avatarUrl, ContextUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(userInfoView), ContextUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), ContextUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), null, 0);
	}
}
