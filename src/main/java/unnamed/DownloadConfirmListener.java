package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3295101.MyApplication;

/** Confirms a download offered by a web page: hands the URL to the system to fetch. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
  private final String url;

  public DownloadConfirmListener(DownloadListener listener, String url)
  {
    this.url = url;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
  }
}
