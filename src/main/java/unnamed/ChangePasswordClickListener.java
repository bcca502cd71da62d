/*
 * Starts the change-password request when the button is tapped. The fields are package-private so
 * ChangePasswordRunnable can read both passwords and reach the activity through parentLayout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3295101.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final ChangePasswordLayout parentLayout;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.parentLayout = layout;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	public final void onClick(View v)
	{
		// The network work runs on a new thread so the click returns at once, and each tap starts
		// another thread.
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
