/*
 * Runs when the cancel is confirmed. It sets result 1 and starts BaseActivity for result with an
 * ActionItem of type 200003, buyok false and the pay activity's toUID. It then finishes the pay
 * screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.WeShopPayActivity;

final class PayCancelConfirmListener
  implements DialogInterface.OnClickListener
{
  private PayCancelClickListener owner;
  
  PayCancelConfirmListener(PayCancelClickListener owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(1);
    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem action = new ActionItem();
    action.type = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    intent.putExtra("ActionItem", action);
    // Started before finish, with request code 60234; the success paths build the same intent but
    // with buyok true.
    this.owner.activity.startActivityForResult(intent, 60234);
    this.owner.activity.finish();
  }
}
