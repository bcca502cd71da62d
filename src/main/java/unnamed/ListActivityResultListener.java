package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener{

	final CListView listView;
	private ActionItem action ;

	public ListActivityResultListener(CListView listView,ActionItem action) {
		this.listView = listView;
		this.action = action;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 60234 on an action with type 261 clears the list and reloads it on
		// a background thread.
		if (requestCode == 60234 && this.action.type == 261) {
			CListView.getListAdapter(this.listView).items.clear();
			CListView.getListAdapter(this.listView).notifyDataSetChanged();
			new Thread(new ListReloadTask(this)).start();
		}
	}
}
