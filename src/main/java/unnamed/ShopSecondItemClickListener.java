/*
 * Dispatches the action of the entry at index 1 of the shop detail's entries, so that list needs
 * at least two elements when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopSecondItemClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopSecondItemClickListener (WeShopDetailPageView v)
	{
		this.view = v;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				WeShopDetailPageView.getShopDetail(this.view)
				.entries.get(1).action, null);
	}
}
