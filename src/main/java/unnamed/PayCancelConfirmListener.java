package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.WeShopPayActivity;

final class PayCancelConfirmListener
  implements DialogInterface.OnClickListener
{
  private PayCancelClickListener owner;
  
  PayCancelConfirmListener(PayCancelClickListener paramPayCancelClickListener)
  {
    this.owner = paramPayCancelClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.setResult(1);
    Intent localIntent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    this.owner.activity.startActivityForResult(localIntent, 60234);
    this.owner.activity.finish();
  }
}
