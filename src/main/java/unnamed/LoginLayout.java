/*
 * Builds the login screen. It inflates its layout, gives the username and password fields to a
 * LoginClickListener on the login button, and sets the title bar. LoginRunnable later reaches the
 * activity through the package-private field to store the session and close the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.LoginActivity;
import cn.zhui.client3295101.R;

public final class LoginLayout extends RelativeLayout
{
	final LoginActivity activity;

	public LoginLayout(LoginActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);
		EditText usernameField = (EditText)findViewById(R.id.username);
		EditText passwordField = (EditText)findViewById(R.id.password);
		((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
		activity.setTitleBar(getResources().getString(R.string.login), null);
	}
}
