/*
 * Builds the change-password screen. It inflates its layout into this view, gives the old and new
 * password fields to a ChangePasswordClickListener on the button, and sets the title bar. The
 * activity is kept in a package-private field so ChangePasswordRunnable can reach its handler,
 * preferences and finish().
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.ChangePasswordActivity;
import cn.zhui.client3295101.R;

public final class ChangePasswordLayout extends RelativeLayout
{
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_password, this);
		EditText oldPasswordField = (EditText)findViewById(R.id.old_password);
		EditText newPasswordField = (EditText)findViewById(R.id.new_password);
		((TextView)findViewById(R.id.change_password_button)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
		activity.setTitleBar(getResources().getString(R.string.change_password_title), null);
	}
}
