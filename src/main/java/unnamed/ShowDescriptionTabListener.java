/*
 * Switches the detail page to tab 1 on any click, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShowDescriptionTabListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ShowDescriptionTabListener(WeShopDetailPageView view)
	{
		// Keeps the page whose tab this listener changes.
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		// Tab 1 is the description; ShowParamsTabListener passes 2.
		this.view.setTab(1);
	}
}
