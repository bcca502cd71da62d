package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3295101.MyApplication;

/** Starts a confirmed download: the address goes to the app that downloads it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
  private final String url;

  public DownloadConfirmListener(DownloadListener listener, String url)
  {
    this.url = url;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
  }
}
