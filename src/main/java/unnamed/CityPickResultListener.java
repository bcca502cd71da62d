/*
 * Applies the area picked in the city picker to the add-address form. It reacts only to request
 * 60234 with result 10000 and stores the preCity list on the view. It then copies names into the
 * province, city and district labels and ids into the view's ReceiverInfo. Any other request or
 * result code, a null list or an empty list leaves the labels and ids unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView view;

  public CityPickResultListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      // Stored even when it is null or empty, replacing the previously picked list.
      WeShopReceiverAddressAddView.setCityList(view, data.getParcelableArrayListExtra("preCity"));
      // the picked list holds province, city and district in that order
      if ((WeShopReceiverAddressAddView.cityListOf(view) != null) && (WeShopReceiverAddressAddView.cityListOf(view).size() > 0))
      {
        // For example, three items fill all three levels. With a single item only the province is
        // set, and the city and district stay blank with id 0.
        WeShopReceiverAddressAddView.provinceViewOf(view).setText(((CityItem)WeShopReceiverAddressAddView.cityListOf(view).get(0)).name);
        WeShopReceiverAddressAddView.receiverInfoOf(view).provinceId = ((CityItem)WeShopReceiverAddressAddView.cityListOf(view).get(0)).id;
        // A shorter list fills only the leading levels and clears the others. Two items set
        // province and city, and the zero district id then blocks the save.
        WeShopReceiverAddressAddView.cityViewOf(view).setText("");
        WeShopReceiverAddressAddView.receiverInfoOf(view).cityId = 0;
        WeShopReceiverAddressAddView.districtViewOf(view).setText("");
        WeShopReceiverAddressAddView.receiverInfoOf(view).districtId = 0;
        if (WeShopReceiverAddressAddView.cityListOf(view).size() > 1)
        {
          WeShopReceiverAddressAddView.cityViewOf(view).setText(((CityItem)WeShopReceiverAddressAddView.cityListOf(view).get(1)).name);
          WeShopReceiverAddressAddView.receiverInfoOf(view).cityId = ((CityItem)WeShopReceiverAddressAddView.cityListOf(view).get(1)).id;
          if (WeShopReceiverAddressAddView.cityListOf(view).size() > 2)
          {
            WeShopReceiverAddressAddView.districtViewOf(view).setText(((CityItem)WeShopReceiverAddressAddView.cityListOf(view).get(2)).name);
            WeShopReceiverAddressAddView.receiverInfoOf(view).districtId = ((CityItem)WeShopReceiverAddressAddView.cityListOf(view).get(2)).id;
          }
        }
      }
    }
  }
}
