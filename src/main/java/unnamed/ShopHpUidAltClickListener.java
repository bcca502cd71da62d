/*
 * Builds an action of type 200009 whose parameter is "&hpUid=" followed by the shop's altHpUid,
 * giving "&hpUid=15" for 15, and dispatches it for the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopHpUidAltClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopHpUidAltClickListener(WeShopDetailPageView v)
	{
		this.view = v;
	}
	
	@Override
	public void onClick (View v)
	{
		ActionItem action = new ActionItem();
		
		action.type = 200009;
		
		action.actionParam = "&hpUid=" + WeShopDetailPageView.getShopDetail(this.view)
				.shop.altHpUid;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				action, null);
	}
}
