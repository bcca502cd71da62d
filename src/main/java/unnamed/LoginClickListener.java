/*
 * Checks the login form on click and starts a background LoginRunnable with the trimmed username
 * and password.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3295101.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
	/**
	 * LoginRunnable reads this to reach the activity.
	 */
	final LoginLayout parentLayout;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField)
	{
		this.parentLayout = layout;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View v)
	{
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();

		// Input that is empty after trimming, such as three spaces, ends the click with no request
		// and no message.
		if (username == null || password == null || username.equals("") || password.equals(""))
		{
			return;
		}

		new Thread(new LoginRunnable(this, username, password)).start();
	}
}
