/*
 * Sends the old and new passwords to the server off the UI thread and reports the result through
 * the activity's handler. The passwords are read from the click listener's fields, encoded into a
 * form body and posted. Any exception while building, sending or parsing the request goes to
 * ChangePasswordErrorRunnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3295101.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable
{
	final ChangePasswordClickListener clickListener;

	ChangePasswordRunnable(ChangePasswordClickListener listener)
	{
		this.clickListener = listener;
	}

	public final void run()
	{
		try
		{
			String oldPassword = clickListener.oldPasswordField.getText().toString();
			String newPassword = clickListener.newPasswordField.getText().toString();
			ChangePasswordActivity activity = clickListener.parentLayout.activity;
			String url = UrlConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(activity);
			// URL-encoding turns a password such as a&b into a%26b, so characters like & or =
			// cannot split the form fields.
			String form = "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword);

			ApiResponse response = new ApiResponse(HttpClient.post(activity, url, form));
			String message = response.status.message;
			// The server's message is posted before the success check, so it is shown whether or
			// not the change worked.
			ChangePasswordActivity.getHandler(clickListener.parentLayout.activity).post(new ChangePasswordMessageRunnable(this, message));

			if (response.status.success)
			{
				SharedPreferences setting = clickListener.parentLayout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = setting.edit();
				// On success the saved password in the login preferences is cleared to an empty
				// string, and the screen closes.
				editor.putString("password", "");
				editor.commit();
				clickListener.parentLayout.activity.finish();
			}
		}
		catch (Exception e)
		{
			ChangePasswordActivity.getHandler(clickListener.parentLayout.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
	}
}
