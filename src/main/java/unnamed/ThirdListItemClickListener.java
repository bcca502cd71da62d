/*
 * Click handler that dispatches the action of the menu entry at index 2 through the user-info
 * view's activity. menu.entries must hold at least three items or get throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ThirdListItemClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public ThirdListItemClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.data.menu.entries.get(2).action, null);
    }
}
