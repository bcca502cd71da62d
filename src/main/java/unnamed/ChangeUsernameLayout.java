/*
 * Builds the change-username screen. It inflates its layout into this view, gives the old and new
 * name fields to a ChangeUsernameClickListener on the button, and sets the title bar text. The
 * activity is stored in a package-private field for classes in this package that act on this
 * screen.
 */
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

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_username, this);
		EditText oldNameField = (EditText)findViewById(R.id.old_username);
		EditText newNameField = (EditText)findViewById(R.id.new_username);
		((TextView)findViewById(R.id.change_username_button)).setOnClickListener(new ChangeUsernameClickListener(this, activity, oldNameField, newNameField));
		activity.setTitleBar(getResources().getString(R.string.changeusername), null);
	}
}
