/*
 * The request carries the phone and code typed in the login view. Each outcome is posted back to
 * the view's handler as a success or a failure runnable. Any exception, including a network one,
 * is turned into a failure response whose message the failure runnable shows.
 */
package unnamed;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Logs in with the phone and code on a background thread and posts the outcome to the UI handler.
 */
final class PhoneLoginRunnable implements Runnable {	
	PhoneLoginRunnable(PhoneLoginClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity context = WeShopLoginView.getActivity(listener.view);
			String phone = WeShopLoginView.getPhoneInput(this.listener.view).getText().toString();
			String code = WeShopLoginView.getCodeInput(this.listener.view).getText().toString();
			// Both inputs are URL-encoded, so characters such as & or + cannot break the query.
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginByPhone." + UrlConfig.pageExtension +
				     "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + UrlConfig.getCommonParams(context);
			PhoneLoginResponse response = new PhoneLoginResponse(HttpClient.request(context, url, 0, true, false));
			if (response.status.success) {
				// The token is stored on this worker thread before the success runnable closes the
				// screen.
				MyApplication.token = response.token;
				WeShopLoginView.getHandler(this.listener.view).post(new LoginSuccessRunnable(this, response));
			} else {
				WeShopLoginView.getHandler(this.listener.view).post(new PhoneLoginFailRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
			PhoneLoginResponse failure = new PhoneLoginResponse(new ApiNode(null));
			// The message combines the network error text with the exception's message, so it can
			// be shown by the same failure path as a server refusal.
			failure.status.message = WeShopLoginView.getActivity(listener.view).getString(R.string.network_error) + ": " + e.getMessage();
			WeShopLoginView.getHandler(this.listener.view).post(new PhoneLoginFailRunnable(this, failure));
		}
	}
	
	final PhoneLoginClickListener listener;
}
