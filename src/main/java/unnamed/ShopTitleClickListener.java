/*
 * Click handler that sets the shop action's type to 200010 and then dispatches it. The type is
 * written into the shared data object itself, so it stays 200010 after the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ShopTitleClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public ShopTitleClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        this.data.shop.action.type = 200010;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.data.shop.action, null);
    }
}
