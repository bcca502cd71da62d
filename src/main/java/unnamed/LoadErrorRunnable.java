/*
 * Shows a network-error dialog for an exception from a gallery load. Retry runs the load again and
 * cancel closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGalleryView;

final class LoadErrorRunnable implements Runnable {
	final GalleryLoadTask task;
	private Exception exception;
	LoadErrorRunnable(GalleryLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}
	@Override
	public final void run() {
		// Any failure while building or showing the dialog is dropped, so this runnable never
		// throws to its caller.
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(this.task.gallery))
			.setIcon(R.drawable.globe)
			.setTitle(R.string.network_error)
			.setMessage(exception.getMessage())
			.setPositiveButton(R.string.retry, new ErrorRetryListener(this))
			.setNegativeButton(R.string.cancel, new ErrorCancelListener(this)).show();
		} catch (Exception e) {}
	}
}
