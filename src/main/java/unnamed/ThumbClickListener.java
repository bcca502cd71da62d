package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

final class ThumbClickListener implements View.OnClickListener
{
	private ThumbAdapter adapter;
	private PicItem item;

	ThumbClickListener(ThumbAdapter adapter, PicItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		// Builds a new action on each click; actionParam starts with & so it appends to a query, e.g.
		// &hpUid=42.
		action.type = 200009;
		action.actionParam = "&hpUid=" + this.item.userId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.adapter.view), action, null);
	}
}
