package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Declines a download. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
  public DownloadCancelListener(DownloadListener listener)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
