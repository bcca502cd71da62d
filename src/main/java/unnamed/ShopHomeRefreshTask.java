/*
 * Wraps a call to WeShopShopHomeView.refresh for the stored view, so the refresh can be posted or
 * run later.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
	private WeShopShopHomeView shopView;
	public ShopHomeRefreshTask(WeShopShopHomeView shopView) {
		this.shopView = shopView;
	}
	public final void run() {
		WeShopShopHomeView.refresh(shopView);
	}
}
