/*
 * Dispatches the contactAction of the shop shown in the detail view through ActionDispatcher;
 * without an available network the click is ignored and no message is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopAskClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopAskClickListener (WeShopDetailPageView v)
	{
		this.view = v;
	}

	@Override
	public final void onClick(View v)
	{
		if (ContextUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
		{
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				WeShopDetailPageView.getShopDetail(this.view).shop.contactAction, 
				null);
		}
	}
}
