package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopCartView;

/**
 * Runs a cart command (row types 250 and 260; for 260 the extra is the select-all state "1" or
 * "0") and shows the cart the server answers in the screen's cart view.
 */
public final class CartCommandTask extends AsyncTask<Object, Object, CartListResult>
{
  private final Context context;
  private final ActionItem command;
  private final String extra;
  private final LoadingDialog loading;

  /** Shows the loading dialog at once, so this runs on the UI thread. */
  public CartCommandTask(Context context, ActionItem command, String extra)
  {
    this.context = context;
    this.command = command;
    this.extra = extra;
    this.loading = LoadingDialog.create(context);
    this.loading.show();
  }

  @Override
  protected CartListResult doInBackground(Object... params)
  {
    try
    {
      return WeShopApi.runCartCommand(this.context, this.command.actionParam + (this.extra.length() > 0 ? "&Checked=" + this.extra : ""));
    }
    catch (Exception e)
    {
      WeShopApi.logError("CartCommandTask", this.command.actionParam, e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(CartListResult result)
  {
    this.loading.dismiss();
    if (result == null)
      ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.load_no_result), null);
    else if (!result.status.success)
      ActionDispatcher.showError((Activity)this.context, result.status.message, result.status);
    else if (((Activity)this.context).findViewById(R.id.weshop_cart) != null)
      ((WeShopCartView)((Activity)this.context).findViewById(R.id.weshop_cart)).setData((BaseActivity)this.context, result);
  }
}
