/*
 * A dialog button listener for the add-address view that keeps no reference and does nothing for
 * whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

public final class AddressDialogClickListener
  implements DialogInterface.OnClickListener
{
  public AddressDialogClickListener(WeShopReceiverAddressAddView view)
  {
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
