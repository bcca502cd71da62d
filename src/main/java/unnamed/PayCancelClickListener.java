/*
 * Asks the user to confirm cancelling the payment. Yes hands off to PayCancelConfirmListener. No
 * has a null listener, so the dialog just closes and the pay screen stays open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.WeShopPayActivity;

public final class PayCancelClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;
  
  public PayCancelClickListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(R.string.pay_cancel_confirm).setPositiveButton(R.string.yes, new PayCancelConfirmListener(this)).setNegativeButton(R.string.no, null).show();
  }
}
