package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShowParamsTabListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ShowParamsTabListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		// Tab numbers here start at 1; the first-tab listener passes 1.
		this.view.setTab(2);
	}
}
