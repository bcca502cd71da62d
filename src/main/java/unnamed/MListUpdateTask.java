/*
 * Merges a loaded page into the list view's items and adapter.
 */
package unnamed;

import cn.zhui.client3295101.view.MListView;

public final class MListUpdateTask implements Runnable {
	private MListView listView;

	public MListUpdateTask(final MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		// Pages after the first are appended to the current list, and page 1 replaces it.
		if (MListView.getCurrentPage(listView) > 1) {
			MListView.getItems(listView).addAll(MListView.getResult(this.listView).items);
		} else {
			MListView.setItems(listView,MListView.getResult(this.listView).items);
		}
		// The first update creates an adapter and attaches it to the list. Later updates hand the
		// existing adapter the list and notify it.
		if (MListView.getAdapter(listView) == null) {
			MListView.setAdapter(listView,new ContentAdapter(this.listView, MListView.getActivity(listView), MListView.getAdapterHelper(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
		} else {
			MListView.getAdapter(listView).items = MListView.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}
}
