/*
 * Starts a PayCheckTask thread when its dialog button is clicked and passes the dialog along.
 * resultCode is later sent by PaySuccessTask as the intent's ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.WeShopPayActivity;

public final class PayConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int resultCode;
  
  public PayConfirmClickListener(WeShopPayActivity paramWeShopPayActivity, int paramInt)
  {
    this.activity = paramWeShopPayActivity;
    this.resultCode = paramInt;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(new PayCheckTask(this, paramDialogInterface)).start();
  }
}
