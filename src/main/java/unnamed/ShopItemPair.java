/*
 * Holds the two entries of one shop home row; ShopHomeAdapter accepts null in either field.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopShopHomeView;

public final class ShopItemPair {
	public ShopItemPair(WeShopShopHomeView shopView) {
	}
	public PersonalCenterEntry first;
	public PersonalCenterEntry second;
}
