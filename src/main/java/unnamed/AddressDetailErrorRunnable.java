package unnamed;

import cn.zhui.client3295101.view.WeShopReceiverAddressDetailView;

/** Shows the message of a failed "make default" request through the detail view. */
final class AddressDetailErrorRunnable implements Runnable
{
  private final AddressDetailSubmitTask task;
  private final LoadResult result;

  AddressDetailErrorRunnable(AddressDetailSubmitTask task, LoadResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    WeShopReceiverAddressDetailView.showError(this.task.listener.view, WeShopReceiverAddressDetailView.activityOf(this.task.listener.view), this.result.message);
  }
}
