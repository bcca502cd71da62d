package unnamed;

import android.app.AlertDialog;
import android.view.View;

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
    new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayCancelConfirmListener(this)).setNegativeButton(2131165222, null).show();
  }
}
