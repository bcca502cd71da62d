package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask
  implements Runnable
{
  final AddressSaveClickListener clickListener;
  
  AddressSaveTask(AddressSaveClickListener paramAddressSaveClickListener)
  {
    clickListener = paramAddressSaveClickListener;
  }
  
  @Override
  public final void run()
  {
    // Runs off the main thread. The dialog is dismissed after either path and on an exception.
    try
    {
      // a new address is posted to the server, an existing one is modified
      if (!WeShopReceiverAddressAddView.isModifyOf(clickListener.view))
      {
 	        BaseActivity baseActivity1 = WeShopReceiverAddressAddView.activityOf(clickListener.view);
	        ReceiverInfo receiverInfo1 = WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view);
	        String url=UrlConfig.getBaseUrl(baseActivity1, "")+"/weshop/user/WsReceiverAdd."+UrlConfig.pageExtension+"?Province="+receiverInfo1.provinceId+"&City="+receiverInfo1.cityId+"&District="+receiverInfo1.districtId+"&postCode="+URLEncoder.encode(receiverInfo1.postCode)+"&address="+URLEncoder.encode(receiverInfo1.address)+"&receiverName="+URLEncoder.encode(receiverInfo1.receiverName)+"&mobileNumber="+URLEncoder.encode(receiverInfo1.mobileNumber)+"&areaCode="+URLEncoder.encode(receiverInfo1.areaCode)+"&phoneNumber="+URLEncoder.encode(receiverInfo1.phoneNumber)+"&phoneExt="+URLEncoder.encode(receiverInfo1.phoneExt)+"&IsDefault="+receiverInfo1.isDefault+UrlConfig.getCommonParams(baseActivity1);
	        AddressSaveResult saveResult = new AddressSaveResult(HttpClient.request(baseActivity1, url, 0, true, false));
	        if(saveResult.status.success){
		        Intent intent1 = new Intent();
		        // The server-assigned id is stored before the info is returned, so the caller gets
		        // the new address with its id.
		        WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view).id=saveResult.receiverId;
		        intent1.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view));
		        // A new address returns result 10003; a modified one returns 10001.
		        WeShopReceiverAddressAddView.activityOf(clickListener.view).setResult(10003, intent1);
		        WeShopReceiverAddressAddView.activityOf(clickListener.view).finish();
	        }
	        else
	        	WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(new AddressSaveErrorRunnable(this,saveResult));
      }
      else
      {
          LoadResult result =WeShopApi.modifyReceiver(WeShopReceiverAddressAddView.activityOf(clickListener.view), WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view));
          if (result.success)
          {
            Intent intent1 = new Intent();
            intent1.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view));
            WeShopReceiverAddressAddView.activityOf(clickListener.view).setResult(10001, intent1);
            WeShopReceiverAddressAddView.activityOf(clickListener.view).finish();
          }
          else {
        	  // Failures are posted to the handler, so the message is shown outside the worker
        	  // thread.
        	  WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(new AddressModifyErrorRunnable(this,result));
          }
      }
      clickListener.view.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
    	clickListener.view.loadingDialog.dismiss();
      localException.printStackTrace();
      WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(() -> WeShopReceiverAddressAddView.showError(clickListener.view, WeShopReceiverAddressAddView.activityOf(clickListener.view), WeShopReceiverAddressAddView.activityOf(clickListener.view).getString(R.string.network_error)));
    }
  }
}
