/*
 * Dispatches the action of the entry at index 2 of the shop detail's entries; with fewer than
 * three entries, get throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopThirdItemClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopThirdItemClickListener (WeShopDetailPageView v)
	{
		this.view = v;
	}

	@Override
	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), 
				WeShopDetailPageView.getShopDetail(this.view)
				.entries.get(2).action, null);
	}
}
