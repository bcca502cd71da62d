package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable runnable;
	ErrorRetryListener(LoadErrorRunnable runnable) {
		this.runnable = runnable;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The loading dialog is shown again because the load task dismisses it on every outcome.
		CListGalleryView.getLoadingDialog(this.runnable.task.gallery).show();
		new Thread(CListGalleryView.getLoadTask(this.runnable.task.gallery)).start();
	}
}
