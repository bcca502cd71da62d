package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** The "loading" dialog the load tasks show while they wait for the server. */
public final class LoadingDialog extends ProgressDialog
{
  private LoadingDialog(Context context)
  {
    super(context);
  }

  public static LoadingDialog create(Context context)
  {
    LoadingDialog dialog = new LoadingDialog(context);
    dialog.setMessage(context.getString(cn.zhui.client3295101.R.string.xlistview_footer_loading));
    dialog.setCancelable(true);
    return dialog;
  }
}
