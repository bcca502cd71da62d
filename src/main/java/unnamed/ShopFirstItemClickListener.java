package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Dispatches the first shop entry's action; entries must hold at least one PersonalCenterEntry.
 */
public final class ShopFirstItemClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopFirstItemClickListener (WeShopDetailPageView v)
	{
		this.view = v;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				WeShopDetailPageView.getShopDetail(this.view)
				.entries.get(0).action, null);
	}
}
