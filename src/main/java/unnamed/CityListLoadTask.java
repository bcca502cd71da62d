/*
 * Fetches the first level of the city list on a worker thread and opens the picker. A failed
 * status shows the server message. A result without children, or an exception, shows the
 * city_list_fail error. A result with children starts a BaseActivity for request code 60234, whose
 * reply CityPickResultListener reads. The loading dialog shown by AddressAddClickListener is
 * dismissed on each path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

final class CityListLoadTask
  implements Runnable
{
  final AddressAddClickListener clickListener;
  
  CityListLoadTask(AddressAddClickListener listener)
  {
    clickListener = listener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      CityListResult cityListResult = WeShopApi.getCityList(WeShopReceiverAddressAddView.activityOf(clickListener.view), 1);
      if (!cityListResult.status.success)
      {
    	  WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(new CityListErrorRunnable(this, cityListResult));
      }
      else if (cityListResult.hasChildren)
      {
        Intent intent = new Intent(WeShopReceiverAddressAddView.activityOf(clickListener.view), BaseActivity.class);
        Bundle bundle = new Bundle();
        // The whole result is passed as a Serializable, so the picker starts from the level
        // already loaded here.
        bundle.putSerializable("cityListInfo", cityListResult);
        bundle.putInt("level", 0);
        intent.putExtras(bundle);
        ActionItem action = new ActionItem();
        action.type = 200005;
        intent.putExtra("ActionItem", action);
        WeShopReceiverAddressAddView.activityOf(clickListener.view).startActivityForResult(intent, 60234);
      }
      else {
    	  WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(new CityListFailRunnable(this));
      }
      clickListener.view.loadingDialog.dismiss();
    }
    catch (Exception e)
    {
    	clickListener.view.loadingDialog.dismiss();
      e.printStackTrace();
      WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(new CityListFailRunnable(this));
    }
  }
}
