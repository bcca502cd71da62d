/*
 * Sends a web page's file-upload requests to the system content picker and shows JavaScript alerts
 * as dialogs the back key can't close. Each openFileChooser overload stores the page's
 * ValueCallback in the activity's upload callback slot and starts a chooser with request code 1.
 * That stored callback is the state these methods share with the activity, which holds the page's
 * pending request until a result is handed back. The two- and three-argument overloads answer a
 * still-pending callback with null before replacing it, while the one-argument overload does
 * nothing while one is pending.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3295101.HtmlModeActivity;
import cn.zhui.client3295101.MyWebChromeClient;
import cn.zhui.client3295101.R;

/**
 * Chrome client that opens a file chooser when a web page asks for a file to
 * upload, and shows JavaScript alerts as dialogs.
 */
final class HtmlFileChooserChromeClient extends MyWebChromeClient {
    /**
     * An instance of the class definition's holding object
     * {@link HtmlModeInitializer}.
     */
    private HtmlModeInitializer initializer;

    /**
     * Create a new {@link HtmlFileChooserChromeClient}.
     * 
     * @param initializer
     *            the {@link HtmlModeInitializer} that creates this instance.
     * @param parent
     *            a parent web chrome client handed to the super class.
     */
    HtmlFileChooserChromeClient(HtmlModeInitializer initializer,
            WebChromeClient parent) {
        super(parent);
        this.initializer = initializer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.zhui.client3295101.MyWebChromeClient#openFileChooser
     * (android.webkit.ValueCallback, java.lang.String, java.lang.String)
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg,
            String acceptType, String capture) {
        // A pending callback is answered with null first, so the earlier page request ends with no
        // file before the slot is overwritten.
        if (HtmlModeActivity.getUploadCallback(this.initializer.holder.activity) != null)
            HtmlModeActivity.getUploadCallback(this.initializer.holder.activity).onReceiveValue(null);
        HtmlModeActivity.setUploadCallback(this.initializer.holder.activity, uploadMsg);
        // Only images are offered, whatever acceptType or capture ask for; request code 1 is what
        // the activity receives with the chosen result.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        this.initializer.holder.activity.startActivityForResult(Intent.createChooser(intent,
                this.initializer.holder.activity.getString(R.string.choose_file_title)), 1);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.zhui.client3295101.MyWebChromeClient#openFileChooser
     * (android.webkit.ValueCallback, java.lang.String)
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Same steps as the three-argument overload: end any pending request with null, store the
        // new callback, offer images only.
        if (HtmlModeActivity.getUploadCallback(this.initializer.holder.activity) != null)
            HtmlModeActivity.getUploadCallback(this.initializer.holder.activity).onReceiveValue(null);
        HtmlModeActivity.setUploadCallback(this.initializer.holder.activity, uploadMsg);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        this.initializer.holder.activity.startActivityForResult(Intent.createChooser(intent,
                this.initializer.holder.activity.getString(R.string.choose_file_title)), 1);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * cn.zhui.client3295101.MyWebChromeClient#openFileChooser
     * (android.webkit.ValueCallback)
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // Unlike the other overloads, a pending callback blocks this one: the new request is
        // neither stored nor answered, and any file type is offered.
        if (HtmlModeActivity.getUploadCallback(this.initializer.holder.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.initializer.holder.activity, uploadMsg);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            this.initializer.holder.activity.startActivityForResult(Intent.createChooser(intent,
                    this.initializer.holder.activity.getString(R.string.choose_file)), 1);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.webkit.WebChromeClient#onJsAlert(android.webkit.WebView,
     * java.lang.String, java.lang.String, android.webkit.JsResult)
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message,
            JsResult result) {
        // The only button is the negative one, which dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this.initializer.holder.activity)
                .setTitle(R.string.dialog)
                .setMessage(message)
                .setNegativeButton(R.string.back,
                        new DismissDialogListener(HtmlFileChooserChromeClient.this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once rather than when the dialog closes, and returning true
        // tells the WebView the alert was handled, so it shows no dialog of its own.
        result.cancel();
        return true;
    }
}
