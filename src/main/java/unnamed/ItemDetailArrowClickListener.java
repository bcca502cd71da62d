/*
 * Runs the item detail action of the shown shop user info when the arrow is tapped, using the
 * activity that owns the user info view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ItemDetailArrowClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public ItemDetailArrowClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    /**
     * Reads data.itemDetail at tap time, so it must be set by then.
     */
    @Override
    public final void onClick(View v) {
        // Dispatches the item detail action, the same as ItemDetailClickListener does.
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), this.data.itemDetail.action, null);
    }
}
