package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Dispatches the shop's contact action only when ContextUtil.isNetworkAvailable passes; otherwise the
 * click does nothing here.
 */
public final class ShopContactClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopContactClickListener (WeShopDetailPageView v)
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
