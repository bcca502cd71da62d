/*
 * Posted by CityListLoadTask when the list has no children or loading throws. It queues
 * CityListFailDialogRunnable on the same handler, which shows the error.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

final class CityListFailRunnable
  implements Runnable
{
  final CityListLoadTask task;

  CityListFailRunnable(CityListLoadTask task)
  {
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.handlerOf(task.clickListener.view).post(new CityListFailDialogRunnable(this));
  }
}
