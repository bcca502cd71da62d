/*
 * Sends the login request on a background thread and applies the result. A successful reply stores
 * the login string in UrlConfig and in the login preferences, then closes the activity with
 * RESULT_OK. A failed reply goes to the activity's handler as LoginFailureRunnable, and an
 * exception goes there as LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3295101.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable
{
	final LoginClickListener clickListener;
	private String username;
	private String password;

	LoginRunnable(LoginClickListener listener, String username, String password)
	{
		this.clickListener = listener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
		try
		{
			LoginActivity activity = clickListener.parentLayout.activity;
			String url = UrlConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(activity);
			// The body has the fields u and p. URL-encoding keeps characters like & or = in the
			// credentials from splitting the form.
			String form = "u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password);

			LoginResponse response = new LoginResponse(HttpClient.post(activity, url, form));

			if (response.status.success)
			{
				// The login string is held in the static UrlConfig field for this process and also
				// saved under loginstr.
				UrlConfig.loginString = response.loginString;
				SharedPreferences loginSetting = clickListener.parentLayout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor loginEditor = loginSetting.edit();
				loginEditor.putString("loginstr", response.loginString);
				loginEditor.putString("username", username);
				// Only the username is kept, and the stored password is set to an empty string.
				loginEditor.putString("password", "");
				loginEditor.commit();
				clickListener.parentLayout.activity.setResult(Activity.RESULT_OK);
				clickListener.parentLayout.activity.finish();
			}
			else
			{
				// Posting through the handler moves the failure reporting off this background
				// thread.
				LoginActivity.getHandler(clickListener.parentLayout.activity).post(new LoginFailureRunnable(this, response));
			}
		}
		catch (Exception e)
		{
			LoginActivity.getHandler(clickListener.parentLayout.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
