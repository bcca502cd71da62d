/*
 * Download handler for the web view that asks the user before downloading. A dialog on the
 * application's current context offers OK, whose listener is given the URL, and Cancel, which
 * dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener {
	public DownloadStartListener(final ContentShowView webView) {
		super();
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
		// The dialog is built on MyApplication.currentContext rather than the web view, so it
		// appears over whichever activity that field holds.
		new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.icon)
				.setTitle(R.string.tip)
				.setMessage(R.string.whetherornotdownload)
				.setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DismissDialogListener(this)).show();
	}
	
}
