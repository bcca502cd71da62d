/*
 * Starts loading the first level of the city list when the add-address form is tapped. It shows
 * the form's loading dialog, then runs CityListLoadTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;
  
  public AddressAddClickListener(WeShopReceiverAddressAddView formView)
  {
    view = formView;
  }
  
  @Override
  public final void onClick(View v)
  {
	view.loadingDialog.show();
    new Thread(new CityListLoadTask(this)).start();
  }
}
