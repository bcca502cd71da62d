/*
 * On a load event, passes the list view's current state to its activity to apply.
 */
package unnamed;

import cn.zhui.client3295101.view.CListView;

public final class ListRefreshCallback implements Loadable {
	private CListView listView;

	public ListRefreshCallback(CListView listView){this.listView = listView;}

	@Override
	public final void onLoad() {
		CListView.getActivity(this.listView).applyState(CListView.getState(this.listView));
	}
}
