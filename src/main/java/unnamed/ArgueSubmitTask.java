package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueSubmitClickListener owner;
  
  ArgueSubmitTask(ArgueSubmitClickListener paramArgueSubmitClickListener)
  {
    this.owner = paramArgueSubmitClickListener;
  }
  
  public final void run()
  {
    try
    {
      WeShopArgueActivity localWeShopArgueActivity = this.owner.activity;
      String str2 = WeShopArgueActivity.getOrder(this.owner.activity).params;
      String str3 = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
      String str1 = UrlConfig.getBaseUrl(localWeShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.pageExtension + "?" + str2 + "&msg=" + URLEncoder.encode(str3) + UrlConfig.getCommonParams(localWeShopArgueActivity);
      final LoadResult localStatusInfo = new LoadResult(HttpClient.request(localWeShopArgueActivity, str1, 0, true, false).getNode("StatusInfo"));
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      if (!localStatusInfo.success)
      {
        // Toasts need the UI thread
        this.owner.activity.runOnUiThread(new Runnable()
        {
          public final void run()
          {
            Toast.makeText(ArgueSubmitTask.this.owner.activity, localStatusInfo.message, 0).show();
          }
        });
      }
      else
      {
        this.owner.activity.setResult(60235);
        this.owner.activity.finish();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
      this.owner.activity.runOnUiThread(() -> Toast.makeText(this.owner.activity, R.string.network_error, 0).show());
    }
  }
}
