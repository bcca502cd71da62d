/*
 * Retry callback that reloads the list view through its activity when the refresh button is
 * pressed.
 */
package unnamed;

import cn.zhui.client3295101.view.CListView;

public final class ListRefreshButtonCallback implements LoadListener {

	private CListView listView;

	public ListRefreshButtonCallback(CListView listView){
		this.listView = listView;
	}

	@Override
	public final void retry() {
		CListView.reload(this.listView, CListView.getActivity(this.listView));
	}

}
