/*
 * Handles the payment result string that arrives in msg.obj on the pay activity's handler. For
 * what 1 it dismisses the progress dialog and checks the string with PayResultParser against the
 * configured verify key. It then either shows an alert or, on status {9000}, finishes the pay
 * screen and opens BaseActivity with buyok true.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.WeShopPayActivity;

public final class PayResultHandler2
  extends Handler
{
  private WeShopPayActivity activity;
  
  public PayResultHandler2(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str2 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1: 
        this.activity.dismissProgress();
        try
        {
          // Cut out the "{code}" that follows resultStatus=
          int j = str2.indexOf("resultStatus=");
          int i = "resultStatus=".length() + j;
          // For obj "resultStatus={9000};..." i points just past the 13-character key, and the cut
          // ends at the first "}" after it, giving "{9000}". If no "}" follows, substring throws
          // and the catch below shows the raw string.
          String str1 = str2.substring(i, str2.indexOf("}", i) + 1);
          // A verify result of 1 shows an alert and skips the status check.
          if (new PayResultParser(str2).verify(WeShopPayActivity.getPayConfig(this.activity).verifyKey) == 1)
          {
            WeShopApi.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165416), 17301543);
            break;
          }
          if (str1.equals("{9000}"))
          {
            // A request code of 60235 is passed back as the result; any other request code gets
            // result 1.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235) {
              this.activity.setResult(1);
            } else {
              this.activity.setResult(60235);
            }
            this.activity.finish();
            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.type = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localActionItem);
            this.activity.startActivityForResult(localIntent, 60234);
            break;
          }
          // Other codes look up a string named alpay_error_ plus the code without its braces, so
          // "{1234}" reads alpay_error_1234. A missing name makes getString throw, which also ends
          // in the raw-string alert.
          WeShopApi.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str1.substring(1, str1.length() - 1), "string", this.activity.getPackageName())), 2130837752);
          break;
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
          WeShopApi.showAlert(this.activity, this.activity.getString(2131165224), str2, 2130837752);
          break;
        }
      default: 
        break;
      }
      // Every break above leads here, so super.handleMessage runs for what 1 as well as for other
      // values.
      super.handleMessage(paramMessage);
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
  }
}
