/*
 * Intercepts web view downloads by asking the user first. A dialog on the current application
 * context offers yes, which hands the URL to DownloadConfirmListener, and no, which dismisses the
 * dialog.
 */
package unnamed;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageDownloadListener
    implements android.webkit.DownloadListener
{

    public ModulePageDownloadListener(ModulePageView pageView)
    {
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new android.app.AlertDialog.Builder(MyApplication.currentContext)).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(R.string.DownloadAsk).setPositiveButton(R.string.yesAlert, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.noAlert, new DismissDialogListener(this)).show();
    }
}
