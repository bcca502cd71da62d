/*
 * Closes the gallery's activity when the user presses the cancel button of the network-error
 * dialog shown after a failed gallery load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGalleryView;

final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable runnable;
	ErrorCancelListener(LoadErrorRunnable runnable) {
		this.runnable = runnable;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		CListGalleryView.getActivity(this.runnable.task.gallery).finish();
	}
}
