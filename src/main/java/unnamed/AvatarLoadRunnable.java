/*
 * Sets the user-info view's action type, then loads the shop user's avatar as a square thumbnail
 * into the round image view given to the constructor. One size, 70 dp converted to pixels, is used
 * for the requested thumbnail and for both display dimensions. data.user and its avatarUrl must be
 * non-null when it runs.
 */
package unnamed;

import cn.zhui.client3295101.component.RoundImageView;
import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
    private WeShopUserInfoView userInfoView;
    private ShopUserInfo data;
    
    private RoundImageView avatar;
    
    public AvatarLoadRunnable(WeShopUserInfoView view, ShopUserInfo data, RoundImageView avatarView) {
        this.userInfoView = view;
        this.data = data;
        this.avatar = avatarView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setActionType(this.userInfoView, 200009);
        
        // The URL is built by WeShopApi for the converted size and fetched through the activity's
        // image loader.
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView),
                WeShopApi.getSquareThumbnailUrl(WeShopUserInfoView.getActivity(this.userInfoView), this.data.user.avatarUrl, ContextUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)),
                avatar,
                ContextUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F),
                ContextUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F),
                null,
                0);
    }
}
