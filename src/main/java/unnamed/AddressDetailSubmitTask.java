/*
 * Saves the shown receiver address as the default one through WeShopApi.modifyReceiver, on a
 * worker thread. On success the detail activity gets result code 10003 and is finished. A reported
 * failure shows the server's message through AddressDetailErrorRunnable, and an exception shows
 * the network_error string. Both errors go through the view's handler, and the dialog opened by
 * AddressDetailSubmitClickListener is dismissed on each path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopReceiverAddressDetailView;

final class AddressDetailSubmitTask
  implements Runnable
{
  final AddressDetailSubmitClickListener listener;
  
  AddressDetailSubmitTask(AddressDetailSubmitClickListener clickListener)
  {
    listener = clickListener;
  }
  
  @Override
  public final void run()
  {
    // marks the shown address as the default one before saving it; a failure or an exception
    // puts the earlier flag back, as the server kept it
    final boolean wasDefault = WeShopReceiverAddressDetailView.receiverInfoOf(listener.view).isDefault;
    // Set before the request so that modifyReceiver sends the info with the flag already true.
    WeShopReceiverAddressDetailView.receiverInfoOf(listener.view).isDefault = true;
    try
    {
      LoadResult loadResult = WeShopApi.modifyReceiver(WeShopReceiverAddressDetailView.activityOf(listener.view), WeShopReceiverAddressDetailView.receiverInfoOf(listener.view));
      if (!loadResult.success)
      {
    	  WeShopReceiverAddressDetailView.receiverInfoOf(listener.view).isDefault = wasDefault;
    	  WeShopReceiverAddressDetailView.handlerOf(listener.view).post(new AddressDetailErrorRunnable(this,loadResult));
      }
      else{
          Intent intent = new Intent();
          // The intent carries no extras, so only result code 10003 tells the caller that the save
          // went through.
          WeShopReceiverAddressDetailView.activityOf(listener.view).setResult(10003, intent);
          WeShopReceiverAddressDetailView.activityOf(listener.view).finish();
      }
      WeShopReceiverAddressDetailView.dialogOf(listener.view).dismiss();
    }
    catch (Exception e)
    {
    	WeShopReceiverAddressDetailView.receiverInfoOf(listener.view).isDefault = wasDefault;
    	WeShopReceiverAddressDetailView.dialogOf(listener.view).dismiss();
      e.printStackTrace();
      // Posted through the view's handler rather than called here, because this code runs on the
      // thread started by the click listener.
      WeShopReceiverAddressDetailView.handlerOf(listener.view).post(() -> WeShopReceiverAddressDetailView.showError(listener.view, WeShopReceiverAddressDetailView.activityOf(listener.view), WeShopReceiverAddressDetailView.activityOf(listener.view).getString(R.string.network_error)));
    }
  }
}
