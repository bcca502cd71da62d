package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.ChangeUsernameActivity;
import cn.zhui.client3295101.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity a, Context context)
	{
		super(context);
		activity = a;
		inflate(context, R.layout.change_username, this);
		EditText f1 = (EditText)findViewById(R.id.old_username);
		EditText f2 = (EditText)findViewById(R.id.new_username);
		((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, activity, f1, f2));
		activity.setTitleBar(getResources().getString(R.string.changeusername), null);
	}
}
