/*
 * Row click handler that dispatches its list entry's action through ActionDispatcher, using the
 * activity of the adapter's list view as the context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.MListView;

final class ItemClickListener implements View.OnClickListener {
	private PersonalCenterEntry item;
	private ContentAdapter adapter;

	ItemClickListener(ContentAdapter adapter, PersonalCenterEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(MListView.getActivity(adapter.listView), this.item.action, null);
	}

}
