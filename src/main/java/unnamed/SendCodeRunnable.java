/*
 * Requests an SMS code for the typed phone number and reports only failures. A StatusInfo node
 * that is not successful, or any exception, posts SendCodeResultRunnable on the login view's
 * handler. Success posts nothing.
 */
package unnamed;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
	SendCodeRunnable(SendCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity context = WeShopLoginView.getActivity(listener.view);
			String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
			// The phone text goes into the query encoded, followed by the common parameters.
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlConfig.pageExtension + 
						 "?phone=" + URLEncoder.encode(phone) + UrlConfig.getCommonParams(context);
			// Only the StatusInfo node of the response decides success or failure.
			LoadResult result = new LoadResult(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo"));
			if (!result.success) {
				WeShopLoginView.getHandler(listener.view).post(new SendCodeResultRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LoadResult failure = new LoadResult();
			// The exception's own text is appended, giving network_error, then ": ", then
			// e.getMessage().
			failure.message = WeShopLoginView.getActivity(listener.view).getString(R.string.network_error) + ": " + e.getMessage();
			WeShopLoginView.getHandler(listener.view).post(new SendCodeResultRunnable(this, failure));
		}
	}
	
	final SendCodeClickListener listener;
}
