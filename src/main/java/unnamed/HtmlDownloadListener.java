/*
 * onDownloadStart shows a yes/no dialog on the HTML-mode activity. Only the yes button's
 * DownloadConfirmListener receives the URL; the no button gets a DismissDialogListener, so nothing
 * is downloaded until the user agrees.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3295101.R;

/** A download from an HTML-mode page: asks first, then hands the address on. */
final class HtmlDownloadListener implements DownloadListener
{
  private final HtmlModeInitializer initializer;

  HtmlDownloadListener(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(this.initializer.holder.activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog)
      .setMessage(R.string.DownloadAsk).setPositiveButton(R.string.yesAlert, new DownloadConfirmListener(this, url))
      .setNegativeButton(R.string.noAlert, new DismissDialogListener(this)).show();
  }
}
