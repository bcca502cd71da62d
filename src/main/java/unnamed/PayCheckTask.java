/*
 * Asks the server, on a background thread started by PayConfirmClickListener, whether an order has
 * been paid. It sends the pay activity's TID and TIDs values and parses the reply into a
 * PayCheckResponse. It then posts PaySuccessTask or PayFailureTask to the activity's handler, so
 * the follow-up runs on that handler's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.WeShopPayActivity;

final class PayCheckTask
  implements Runnable
{
  final DialogInterface dialog;
  final PayConfirmClickListener owner;
  
  PayCheckTask(PayConfirmClickListener paramPayConfirmClickListener, DialogInterface paramDialogInterface)
  {
    this.owner = paramPayConfirmClickListener;
    this.dialog = paramDialogInterface;
  }
  
  public final void run()
  {
    try
    {
      WeShopPayActivity localWeShopPayActivity = this.owner.activity;
      long l = WeShopPayActivity.getTid(this.owner.activity);
      String str2 = WeShopPayActivity.getTids(this.owner.activity);
      String str1 = UrlConfig.getBaseUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + UrlConfig.pageExtension + "?TID=" + l + "&TIDs=" + str2 + UrlConfig.getCommonParams(localWeShopPayActivity);
      PayCheckResponse localPayCheckResponse = new PayCheckResponse(HttpClient.request(localWeShopPayActivity, str1, 0, true, false));
      // Success needs both a successful status and a paid order; anything else posts the failure
      // task.
      if ((localPayCheckResponse.status.success) && (localPayCheckResponse.paid)) {
        WeShopPayActivity.getHandler(this.owner.activity).post(new PaySuccessTask(this));
      } else {
        WeShopPayActivity.getHandler(this.owner.activity).post(new PayFailureTask(this));
      }
    }
    catch (Exception localException)
    {
      // On an exception neither task is posted.
      localException.printStackTrace();
    }
  }
}
