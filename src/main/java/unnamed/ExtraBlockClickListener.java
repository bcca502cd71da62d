/*
 * Click handler that dispatches the extra block's action from the bound shop-user data through the
 * user-info view's activity. data.extraBlock must be non-null when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ExtraBlockClickListener implements View.OnClickListener {

    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public ExtraBlockClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.data.extraBlock.action, null);
    }
}
