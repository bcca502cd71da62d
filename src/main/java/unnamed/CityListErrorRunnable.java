/*
 * Shows the status message of a CityListResult that reported failure. CityListLoadTask posts it to
 * the add-address view's handler when the first city level cannot be loaded.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable
  implements Runnable
{
  private CityListLoadTask task;
  private CityListResult cityList;

  CityListErrorRunnable(CityListLoadTask task, CityListResult cityList)
  {
    this.task = task;
    this.cityList = cityList;
  }
  
  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(task.clickListener.view, WeShopReceiverAddressAddView.activityOf(task.clickListener.view), cityList.status.message);
  }
}
