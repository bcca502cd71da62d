/*
 * Shows the message from a failed modifyReceiver LoadResult on the add-address view.
 * AddressSaveTask posts it to the view's handler so that showError runs there, not on the worker
 * thread.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

final class AddressModifyErrorRunnable
  implements Runnable
{
  private AddressSaveTask parent;
  private LoadResult result;

  AddressModifyErrorRunnable(AddressSaveTask task, LoadResult result)
  {
    this.parent = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(parent.clickListener.view, WeShopReceiverAddressAddView.activityOf(parent.clickListener.view), result.message);
  }
}
