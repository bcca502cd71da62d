/*
 * Shows the status message of a failed AddressSaveResult on the add-address view. AddressSaveTask
 * posts it through the view's handler when the server does not accept a new address.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

final class AddressSaveErrorRunnable
  implements Runnable
{
  private AddressSaveTask parent;
  private AddressSaveResult response;
  
  AddressSaveErrorRunnable(AddressSaveTask task, AddressSaveResult result)
  {
    this.parent = task;
    this.response = result;
  }
  
  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(parent.clickListener.view, WeShopReceiverAddressAddView.activityOf(parent.clickListener.view), response.status.message);
  }
}
