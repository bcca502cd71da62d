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

	public LoginLayout(LoginActivity a, Context context)
	{
		super(context);
		activity = a;
		inflate(context, R.layout.login, this);
		EditText f1 = (EditText)findViewById(R.id.username);
		EditText f2 = (EditText)findViewById(R.id.password);
		((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, activity, f1, f2));
		activity.setTitleBar(getResources().getString(R.string.login), null);
	}
}
