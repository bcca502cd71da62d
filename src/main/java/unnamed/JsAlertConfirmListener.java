package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.MyWebChromeClient;

/** Closes a page's JavaScript alert. */
public final class JsAlertConfirmListener implements DialogInterface.OnClickListener
{
  public JsAlertConfirmListener(MyWebChromeClient client)
  {
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
