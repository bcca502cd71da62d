package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3295101.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final ChangePasswordLayout parentLayout;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity a, EditText f1, EditText f2)
	{
		this.parentLayout = layout;
		this.oldPasswordField = f1;
		this.newPasswordField = f2;
	}

	public final void onClick(View v)
	{
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
