/*
 * Dispatches an action of type 200010 whose parameter is "&shopId=" plus the shop's shopId, read
 * from the detail view at click time; shop 8 gives "&shopId=8".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopIdClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public void onClick (View v)
	{
		ActionItem action = new ActionItem();
		
		action.type = 200010;
		
		action.actionParam = "&shopId=" + WeShopDetailPageView.getShopDetail(this.view)
				.shop.shopId;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				action, null);
	}
}
