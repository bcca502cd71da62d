package unnamed;

import android.content.DialogInterface;

/** Closes a web page's alert. */
public final class JsAlertDismissListener implements DialogInterface.OnClickListener
{
  public JsAlertDismissListener(AlertWebChromeClient client)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
