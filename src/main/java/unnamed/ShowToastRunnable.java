/*
 * Runnable that shows the status message of the list view's stored result as a short toast; the
 * message is read when the runnable runs.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.MListView;

final class ShowToastRunnable implements Runnable {
	private MListLoadTask task;
	ShowToastRunnable(MListLoadTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(this.task.listView),MListView.getResult(this.task.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
