/*
 * Opens the edit screen for the shown receiver address. It starts a BaseActivity for a result,
 * passing IsModify true, the current ReceiverInfo and an action item of type 213.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressDetailEditClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v)
  {
    // The dialog is shown and dismissed within this one call, because startActivityForResult
    // returns without waiting for the edit screen.
    WeShopReceiverAddressDetailView.dialogOf(view).show();
    Intent intent = new Intent(WeShopReceiverAddressDetailView.activityOf(view), BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.receiverInfoOf(view));
    ActionItem action = new ActionItem();
    action.type = 213;
    intent.putExtra("ActionItem", action);
    // Request code 60234 is the same code that CityPickResultListener checks. The reply goes to
    // the activity's onActivityResult, not to this listener.
    WeShopReceiverAddressDetailView.activityOf(view).startActivityForResult(intent, 60234);
    WeShopReceiverAddressDetailView.dialogOf(view).dismiss();
  }
}
