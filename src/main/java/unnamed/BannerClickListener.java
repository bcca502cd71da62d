/*
 * Click handler that dispatches the banner's action from the bound shop-user data through the
 * user-info view's activity. data.banner must be non-null when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class BannerClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public BannerClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.data.banner.action, null);
    }
}
