/*
 * Shows the detail view's dialog and hands the save to AddressDetailSubmitTask on a new thread,
 * which dismisses that dialog when it finishes or fails.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopReceiverAddressDetailView;

public final class AddressDetailSubmitClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;
  
  public AddressDetailSubmitClickListener(WeShopReceiverAddressDetailView detailView)
  {
    view = detailView;
  }
  
  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressDetailView.dialogOf(view).show();
    new Thread(new AddressDetailSubmitTask(this)).start();
  }
}
