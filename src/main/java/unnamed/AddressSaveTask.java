/*
 * Saves the add-address form on a worker thread. A new address is sent as a query string to
 * WsReceiverAdd and parsed into AddressSaveResult. On success the returned receiverId is written
 * into the ReceiverInfo, which goes back in the result intent with code 10003. An existing address
 * goes through WeShopApi.modifyReceiver and returns with code 10001. Failures and exceptions post
 * a runnable to the view's handler to show the error, and the loading dialog is dismissed on each
 * path.
 */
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
  
  AddressSaveTask(AddressSaveClickListener listener)
  {
    clickListener = listener;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // a new address is posted to the server, an existing one is modified
      if (!WeShopReceiverAddressAddView.isModifyOf(clickListener.view))
      {
 	        BaseActivity activity = WeShopReceiverAddressAddView.activityOf(clickListener.view);
	        ReceiverInfo info = WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view);
	        // Free-text fields are URL-encoded, while the three area ids and IsDefault are
	        // appended as they are. For example, province 1 gives "?Province=1" and the flag gives
	        // "&IsDefault=true" or "false". The form listener does not set areaCode, phoneNumber
	        // or phoneExt, so they are sent as the ReceiverInfo already holds them.
	        String url=UrlConfig.getBaseUrl(activity, "")+"/weshop/user/WsReceiverAdd."+UrlConfig.pageExtension+"?Province="+info.provinceId+"&City="+info.cityId+"&District="+info.districtId+"&postCode="+URLEncoder.encode(info.postCode)+"&address="+URLEncoder.encode(info.address)+"&receiverName="+URLEncoder.encode(info.receiverName)+"&mobileNumber="+URLEncoder.encode(info.mobileNumber)+"&areaCode="+URLEncoder.encode(info.areaCode)+"&phoneNumber="+URLEncoder.encode(info.phoneNumber)+"&phoneExt="+URLEncoder.encode(info.phoneExt)+"&IsDefault="+info.isDefault+UrlConfig.getCommonParams(activity);
	        AddressSaveResult saveResult = new AddressSaveResult(HttpClient.request(activity, url, 0, true, false));
	        if(saveResult.status.success){
		        Intent intent = new Intent();
		        // The id is set before the info is put into the intent, so the caller receives the
		        // id the server assigned.
		        WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view).id=saveResult.receiverId;
		        intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view));
		        WeShopReceiverAddressAddView.activityOf(clickListener.view).setResult(10003, intent);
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
            Intent intent = new Intent();
            intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.receiverInfoOf(clickListener.view));
            WeShopReceiverAddressAddView.activityOf(clickListener.view).setResult(10001, intent);
            WeShopReceiverAddressAddView.activityOf(clickListener.view).finish();
          }
          else {
        	  WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(new AddressModifyErrorRunnable(this,result));
          }
      }
      // Reached after either branch, including the error ones. The exception path dismisses the
      // dialog separately.
      clickListener.view.loadingDialog.dismiss();
    }
    catch (Exception e)
    {
    	clickListener.view.loadingDialog.dismiss();
      e.printStackTrace();
      WeShopReceiverAddressAddView.handlerOf(clickListener.view).post(() -> WeShopReceiverAddressAddView.showError(clickListener.view, WeShopReceiverAddressAddView.activityOf(clickListener.view), WeShopReceiverAddressAddView.activityOf(clickListener.view).getString(R.string.network_error)));
    }
  }
}
