/*
 * Handles payment results sent as messages to the payment screen. Only message 1 is acted on. Its
 * String text is checked with PayResultParser against the pay info's verify key. Its resultStatus
 * is then read to finish the screen on success or to show a mapped error alert.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3295101.PaylistActivity;

public final class PayResultHandler extends Handler {
	private PaylistActivity payActivity;

	public PayResultHandler(PaylistActivity activity) {
		super();
		this.payActivity = activity;
	}

	public final void handleMessage(Message paramMessage) {
		try {
			String msg = (String) paramMessage.obj;
			switch (paramMessage.what) {
			default:
				break;
			case 1:
				payActivity.dismissProgress();
				try {
					// the status code sits between "resultStatus=" and the next "}"
					int i1 = msg.indexOf("resultStatus=") + "resultStatus="
							.length();
					// Example: "resultStatus={9000};..." yields str2 "{9000}", with the braces
					// kept.
					String str2 = msg.substring(i1,
							1 + msg.indexOf("}", i1));
					int checkResult = new PayResultParser(msg)
							.verify(PaylistActivity.getPayInfo(payActivity).verifyKey);
					// A verify result of 1 shows a fixed alert and takes precedence over the
					// status.
					if (checkResult == 1) {
						WeShopApi.showAlert(
								payActivity,
								payActivity.getString(2131165224),
								payActivity.getResources().getString(
										2131165416),
								17301543);
					} else if (str2.equals("{9000}")) {
						payActivity.setResult(payActivity.actionItem.uiControl);
						payActivity.finish();
					} else {
						Resources resources = payActivity
								.getResources();
						// Example: "{6001}" becomes the resource name alpay_error_6001. An unknown
						// name yields id 0, so getString throws and the catch below shows the raw
						// message instead.
						String errorString = "alpay_error_"
								+ str2.substring(1, -1
										+ str2.length());
						int resId = resources.getIdentifier(
								errorString, "string",
								payActivity.getPackageName());
						String str3 = payActivity
								.getString(resId);
						WeShopApi.showAlert(
								payActivity,
								payActivity.getString(2131165224),
								str3,
								2130837752);
					}
				} catch (Exception e) {
					e.printStackTrace();
					WeShopApi.showAlert(payActivity,
							payActivity.getString(2131165224), msg,
							2130837752);
				}
				break;
			}
			super.handleMessage(paramMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
