/*
 * Runs on the pay activity's handler after a check finds the order paid. It dismisses the confirm
 * dialog, sets result 1 and finishes the pay screen. It then starts BaseActivity for result with
 * buyok true, the toUID, an ActionItem of type 200003 and the ResultCode from
 * PayConfirmClickListener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.WeShopPayActivity;

final class PaySuccessTask
  implements Runnable
{
  private PayCheckTask owner;
  
  PaySuccessTask(PayCheckTask owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    this.owner.dialog.dismiss();
    this.owner.owner.activity.setResult(1);
    this.owner.owner.activity.finish();
    Intent intent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem action = new ActionItem();
    action.type = 200003;
    intent.putExtra("buyok", true);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
    intent.putExtra("ActionItem", action);
    intent.putExtra("ResultCode", this.owner.owner.resultCode);
    this.owner.owner.activity.startActivityForResult(intent, 60234);
  }
}
