/*
 * Fetches payment info for an action item in the background, then starts the chosen payment
 * channel on the UI thread. doInBackground builds the PayGet URL, stores the parsed PayInfoResult
 * on the activity and returns whether its status succeeded. onPostExecute reads the order info
 * back from the activity. Pay type 1 hands it to MobilePayer with the activity's handler, and pay
 * type 2 hands it to PayPluginHelper.startPay. A false result starts no payment.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3295101.PaylistActivity;

public final class PayTask2 extends AsyncTask {
	final PaylistActivity payActivity;
	private Context context;
	private ActionItem payParams;
	private int payType;

	public PayTask2(PaylistActivity activity, ActionItem payParams,
			Context context, int payType) {
		super();
		
        this.payActivity = activity;
		this.payParams = payParams;
		this.context = context;
		this.payType = payType;
	}

	protected final Object doInBackground(Object[] params) {
		return requestPayment();
	}

	protected final void onPostExecute(Object result) {
	      Boolean success = (Boolean) result;
	      if (success)
	        try
	        {
	          // Pay types other than 1 and 2 do nothing here.
	          switch (this.payType)
	          {
	          default:
	            break;
	          case 1:
	            MobilePayer localPayer = new MobilePayer();
	            if (!localPayer.pay(PaylistActivity.getPayInfo(payActivity).orderInfo, PaylistActivity.getHandler(payActivity), 1, payActivity))
	              break;
	            payActivity.dismissProgress();
	            PaylistActivity.setProgressDialog(payActivity, WeShopApi.showProgress(payActivity, null, payActivity.getString(2131165265), false));
	            break;
	          case 2:
	        	  payActivity.dismissProgress();
	            String str = PaylistActivity.getPayInfo(payActivity).orderInfo;
	            int i = PayPluginHelper.startPay(payActivity, null, null, str, "00");
	            // A return of 0 from startPay ends here. Any other value shows an alert whose
	            // buttons use the PayDialog listeners.
	            if (i == 0)
	              break;
	            AlertDialog.Builder localBuilder2 = new AlertDialog.Builder(payActivity);
	            localBuilder2.setIcon(2130837672).setTitle(2131165224).setMessage(2131165522).setPositiveButton(2131165445, new PayDialogPositiveListener(this)).setNegativeButton(2131165436, new PayDialogNegativeListener(this));
	            localBuilder2.create().show();
	            break;
	          }
	        }
	        catch (Exception localException1)
	        {
	          // Any exception while starting payment shows a short toast; duration 0 is
	          // LENGTH_SHORT.
	          Toast.makeText(payActivity, 2131165418, 0).show();
	        }
	      super.onPostExecute(success);
	}

	private Boolean requestPayment() {
		try {
		      PaylistActivity activity = this.payActivity;
		      Context localContext = this.context;
		      ActionItem localActionItem = this.payParams;
		      int payType = this.payType;
		      String str1 = UrlConfig.getBaseUrl(localContext, localActionItem.serverUrl);
		      // actionParam is appended as is after ZID, so any separator must already be part of
		      // it.
		      String str2 = str1 + "/pay/PayGet." + UrlConfig.pageExtension + "?ActionID="
		          + localActionItem.actionId + "&SourceID=" + localActionItem.sourceId
		          + "&ZID=" + localActionItem.zid + localActionItem.actionParam + "&PayType="
		          + payType + "&UIControl=" + localActionItem.uiControl
		          + UrlConfig.getCommonParams(localContext);
		      // The item's cacheTime is passed on, and the flag after it is true only for a
		      // non-negative cacheTime.
		      PayInfoResult localPayInfo = new PayInfoResult(HttpClient.request(localContext, str2,
		          localActionItem.cacheTime, localActionItem.cacheTime >= 0, false));
		      PaylistActivity.setPayInfo(activity, localPayInfo);
		      PayInfoResult result = PaylistActivity.getPayInfo(this.payActivity);
		      boolean b1 = result.status.success;
		      if (b1)
		        return Boolean.valueOf(true);
		    }
		    catch (Exception localException)
		    {
		      localException.printStackTrace();
		    }
		// Errors are printed and, like a failed status, return false.
		return false;
	}
}
