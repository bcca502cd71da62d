/*
 * Chrome client for the content view that answers file-upload requests and JavaScript alerts. Each
 * openFileChooser variant stores the page's callback in the view's mUploadMessage and starts a
 * chooser with request code 1, and the pick comes back through the context activity's
 * onActivityResult. The two- and three-argument forms ask for images. The one-argument form asks
 * for any type, and only when no callback is already pending.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.MyWebChromeClient;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ContentShowView;

public final class WebChromeHandler extends MyWebChromeClient {
	private ContentShowView contentView;
	public WebChromeHandler(ContentShowView contentView,WebChromeClient chromeClient) {
		super(chromeClient);
		this.contentView=contentView;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void openFileChooser(ValueCallback callback,
			String type, String capture) {
		this.contentView.mUploadMessage = callback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		// Request code 1 identifies this pick when its result returns to the context activity.
		this.contentView.context.startActivityForResult(
				Intent.createChooser(intent, this.contentView.context.getString(R.string.getphoto)),
				1);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public final void openFileChooser(ValueCallback callback,
			String acceptType) {
		this.contentView.mUploadMessage = callback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.contentView.context.startActivityForResult(
				Intent.createChooser(intent, this.contentView.context.getString(R.string.getphoto)),
				1);
	}

	@Override
	public final void openFileChooser(ValueCallback callback) {
		// While a callback is pending, this call does nothing, so a second request cannot replace
		// the first.
		if (this.contentView.mUploadMessage == null) {
			this.contentView.mUploadMessage = callback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			this.contentView.context.startActivityForResult(
					Intent.createChooser(intent, this.contentView.context.getString(R.string.file_chooser)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Alerts are shown on MyApplication.currentContext with a single dismiss button.
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext)
		.setTitle(R.string.tip)
		.setMessage(message)
		.setNegativeButton(R.string.confirm, new DismissDialogListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once rather than when the dialog is dismissed, so the
		// page's script goes on without waiting. Returning true tells the WebView the alert has
		// been handled.
		result.cancel();
		return true;
	}
}
