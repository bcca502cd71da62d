/*
 * Replaces a page's JavaScript alert with an app dialog built on the current application context,
 * showing the alert message with a single dismiss button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.MyWebChromeClient;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient
{
    public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient client)
    {
        super(client);
    }

    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result)
    {
        AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(MyApplication.currentContext)).setTitle(R.string.dialog).setMessage(message).setNegativeButton(R.string.iknow, new DismissDialogListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // cancel() releases the waiting script at once rather than when the dialog closes, and
        // returning true tells the WebView the alert was handled, so it shows no dialog of its
        // own.
        result.cancel();
        return true;
    }
}
