package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Declines a download offered by a web page. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
  public DownloadCancelListener(DownloadListener listener)
  {
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
