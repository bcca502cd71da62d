/*
 * Shows the city_list_fail string as an error on the add-address view. It is the second hop of
 * CityListFailRunnable, which posts it to the view's handler while itself already running there.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

final class CityListFailDialogRunnable
  implements Runnable
{
  private CityListFailRunnable runnable;

  CityListFailDialogRunnable(CityListFailRunnable runnable)
  {
    this.runnable = runnable;
  }
  
  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(runnable.task.clickListener.view, WeShopReceiverAddressAddView.activityOf(runnable.task.clickListener.view), runnable.task.clickListener.view.getResources().getString(R.string.city_list_fail));
  }
}
