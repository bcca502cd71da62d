/*
 * Dispatches an action of type 200009 with the shop's hpUid appended after "&hpUid="; every click
 * dispatches, with no network check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopHpUidClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopHpUidClickListener(WeShopDetailPageView v)
	{
		this.view = v;
	}

	@Override
	public void onClick (View v)
	{
		ActionItem action = new ActionItem();
		
		action.type = 200009;
		
		action.actionParam = "&hpUid=" + WeShopDetailPageView.getShopDetail(this.view)
				.shop.hpUid;
		
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				action, null);
	}
}
