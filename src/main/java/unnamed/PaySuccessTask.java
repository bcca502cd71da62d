package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.WeShopPayActivity;

final class PaySuccessTask
  implements Runnable
{
  private PayCheckTask owner;
  
  PaySuccessTask(PayCheckTask paramPayCheckTask)
  {
    this.owner = paramPayCheckTask;
  }
  
  public final void run()
  {
    this.owner.dialog.dismiss();
    this.owner.owner.activity.setResult(1);
    this.owner.owner.activity.finish();
    Intent localIntent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200003;
    localIntent.putExtra("buyok", true);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    localIntent.putExtra("ResultCode", this.owner.owner.resultCode);
    this.owner.owner.activity.startActivityForResult(localIntent, 60234);
  }
}
