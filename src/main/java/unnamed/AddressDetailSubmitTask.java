package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.view.WeShopReceiverAddressDetailView;

final class AddressDetailSubmitTask
  implements Runnable
{
  final AddressDetailSubmitClickListener listener;
  
  AddressDetailSubmitTask(AddressDetailSubmitClickListener paramAddressDetailSubmitClickListener)
  {
    listener = paramAddressDetailSubmitClickListener;
  }
  
  @Override
  public final void run()
  {
    // marks the shown address as the default one before saving it
    WeShopReceiverAddressDetailView.receiverInfoOf(listener.view).isDefault = true;
    // The default flag stays set even when the request fails or throws.
    try
    {
      LoadResult loadResult = WeShopApi.modifyReceiver(WeShopReceiverAddressDetailView.activityOf(listener.view), WeShopReceiverAddressDetailView.receiverInfoOf(listener.view));
      if (!loadResult.success)
      {
    	  WeShopReceiverAddressDetailView.handlerOf(listener.view).post(new AddressDetailErrorRunnable(this,loadResult));
      }
      else{
          Intent intent = new Intent();
          // Success returns 10003 with an empty intent, and the screen finishes before the dialog
          // is dismissed.
          WeShopReceiverAddressDetailView.activityOf(listener.view).setResult(10003, intent);
          WeShopReceiverAddressDetailView.activityOf(listener.view).finish();
      }
      WeShopReceiverAddressDetailView.dialogOf(listener.view).dismiss();
    }
    catch (Exception localException)
    {
    	WeShopReceiverAddressDetailView.dialogOf(listener.view).dismiss();
      localException.printStackTrace();
    }
  }
}
