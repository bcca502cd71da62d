/*
 * On tap, dispatches the action of the shop's first goods item through ActionDispatcher, so the
 * shop's goods list must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ShopItemClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private ShopInfo shop;
	public ShopItemClickListener(WeShopUserInfoView userInfoView, ShopInfo shop) {
		this.userInfoView = userInfoView;
		this.shop = shop;
	}
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(userInfoView), shop.goods.items.get(0).action, null);
	}
}
