/*
 * Sends the argue request off the UI thread. It joins the order's params and the typed reason into
 * one URL, and reads the StatusInfo node of the reply. It then either shows the server's message
 * or finishes the activity with a result.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitClickListener owner;
  
  ArgueSubmitTask(ArgueSubmitClickListener owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.owner.activity;
      String params = WeShopArgueActivity.getOrder(this.owner.activity).params;
      String reason = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
      // URLEncoder.encode makes the reason safe for a query string, so a reason of "a b" is sent
      // as msg=a+b.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.pageExtension + "?" + params + "&msg=" + URLEncoder.encode(reason) + UrlConfig.getCommonParams(activity);
      final LoadResult status = new LoadResult(HttpClient.request(activity, url, 0, true, false).getNode("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      if (!status.success)
      {
        // Toasts need the UI thread
        this.owner.activity.runOnUiThread(new Runnable()
        {
          public final void run()
          {
            Toast.makeText(ArgueSubmitTask.this.owner.activity, status.message, Toast.LENGTH_SHORT).show();
          }
        });
      }
      else
      {
        // On success the screen ends with result code 60235, which goes back to the activity that
        // started it.
        this.owner.activity.setResult(60235);
        this.owner.activity.finish();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      this.owner.activity.runOnUiThread(() -> Toast.makeText(this.owner.activity, R.string.network_error, Toast.LENGTH_SHORT).show());
    }
  }
}
