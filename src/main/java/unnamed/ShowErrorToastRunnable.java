/*
 * Runnable that shows an exception's message as a short toast, using the activity of the task's
 * list view; MListLoadTask posts it when loading throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.MListView;

final class ShowErrorToastRunnable implements Runnable {
	private MListLoadTask task;
	private Exception exception;
	
	ShowErrorToastRunnable(MListLoadTask task,Exception exception) {
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView),this.exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
