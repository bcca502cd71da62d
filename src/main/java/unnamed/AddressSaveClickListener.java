/*
 * Checks the add-address form and, once every required part is present, starts the save on a
 * worker thread. The checks run in a fixed order: area, address, name, mobile, post code. The
 * first one missing shows its toast and stops the rest. Each text that passes is copied into the
 * view's ReceiverInfo before the next check, so a stopped attempt can leave earlier fields
 * updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;
  
  public AddressSaveClickListener(WeShopReceiverAddressAddView formView)
  {
    view = formView;
  }
  
  @Override
  public final void onClick(View v)
  {
    // A zero id at any of the three levels means the area is not fully picked. For example,
    // CityPickResultListener leaves the district at 0 when the picked list has only two items.
    if ((WeShopReceiverAddressAddView.receiverInfoOf(view).provinceId == 0) || (WeShopReceiverAddressAddView.receiverInfoOf(view).cityId == 0) || (WeShopReceiverAddressAddView.receiverInfoOf(view).districtId == 0))
      Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.address_need_area, Toast.LENGTH_SHORT).show();
    else
    {
      if (WeShopReceiverAddressAddView.addressInputOf(view).getText().length() == 0)
      {
        Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.address_need_address, Toast.LENGTH_SHORT).show();
      }
      else
      {
        WeShopReceiverAddressAddView.receiverInfoOf(view).address = WeShopReceiverAddressAddView.addressInputOf(view).getText().toString();
        if (WeShopReceiverAddressAddView.nameInputOf(view).getText().length() == 0)
        {
          Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.address_need_name, Toast.LENGTH_SHORT).show();
        }
        else
        {
          WeShopReceiverAddressAddView.receiverInfoOf(view).receiverName = WeShopReceiverAddressAddView.nameInputOf(view).getText().toString();
          if (WeShopReceiverAddressAddView.mobileInputOf(view).getText().length() == 0)
          {
            Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.address_need_phone, Toast.LENGTH_SHORT).show();
          }
          else
          {
            WeShopReceiverAddressAddView.receiverInfoOf(view).mobileNumber = WeShopReceiverAddressAddView.mobileInputOf(view).getText().toString();
            if (WeShopReceiverAddressAddView.postCodeInputOf(view).getText().length() == 0)
            {
              Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.address_need_postcode, Toast.LENGTH_SHORT).show();
            }
            else
            {
              WeShopReceiverAddressAddView.receiverInfoOf(view).postCode = WeShopReceiverAddressAddView.postCodeInputOf(view).getText().toString();
              // Built from the shown label texts, one space apart. For example, province A, city
              // B, district C and address D give "A B C D".
              WeShopReceiverAddressAddView.receiverInfoOf(view).fullAddress = (WeShopReceiverAddressAddView.provinceViewOf(view).getText() + " " + WeShopReceiverAddressAddView.cityViewOf(view).getText() + " " + WeShopReceiverAddressAddView.districtViewOf(view).getText() + " " + WeShopReceiverAddressAddView.receiverInfoOf(view).address);
              // The default flag is read only here, after all checks have passed.
              WeShopReceiverAddressAddView.receiverInfoOf(view).isDefault = WeShopReceiverAddressAddView.isDefaultOf(view);
	          // Shown on the UI thread. AddressSaveTask dismisses it on every path, success,
	          // failure or exception.
	          view.loadingDialog.show();
              new Thread(new AddressSaveTask(this)).start();
            }
          }
        }
      }
    }
  }
}
