/*
 * Runnable that builds and shows a dialog from the given builder. Because creation happens inside
 * run, a background thread can post it to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3295101.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public ShowDialogRunnable(ContentShowView contentView, AlertDialog.Builder builder) {
		this.builder = builder;
	}

	@Override
	public void run() {
		this.builder.create().show();
	}
}
