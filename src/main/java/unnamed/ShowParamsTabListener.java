/*
 * Switches the detail page to tab 2 on any click, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShowParamsTabListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ShowParamsTabListener(WeShopDetailPageView view)
	{
		// Keeps the page whose tab this listener sets.
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		// Tab 2 is the parameters; ShowDescriptionTabListener passes 1.
		this.view.setTab(2);
	}
}
