/*
 * Click handler that dispatches the action of the shop entry at index 1, the second entry, through
 * the user-info view's activity. shop.entries must hold at least two items or get throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class FirstInfoItemClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public FirstInfoItemClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.data.shop.entries.get(1).action, null);
    }
}
