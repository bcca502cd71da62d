/*
 * Runnable that restarts loading of the list view by calling MListView.startLoad on it.
 */
package unnamed;

import cn.zhui.client3295101.view.MListView;

public final class MListReloadTask implements Runnable {
	private MListView listView;
	
	public MListReloadTask(final MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		MListView.startLoad(this.listView);
	}
}
