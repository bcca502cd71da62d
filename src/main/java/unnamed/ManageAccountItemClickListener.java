/*
 * Opens the screen that matches a tapped row of the account list. It relies on the row order
 * ManageAccountLayout gives its adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3295101.ChangePasswordActivity;
import cn.zhui.client3295101.ChangeUsernameActivity;
import cn.zhui.client3295101.LoginActivity;
import cn.zhui.client3295101.ManageAccountActivity;
import cn.zhui.client3295101.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
	private ManageAccountLayout layout;

	ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity)
	{
		this.layout = layout;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();

		// Position 2 is the row labelled logout, and it opens LoginActivity. For example, tapping
		// the second row (position 1) opens ChangePasswordActivity.
		switch (position)
		{
			case 0:
				intent.setClass(layout.activity, ChangeUsernameActivity.class);
				break;
			case 1:
				intent.setClass(layout.activity, ChangePasswordActivity.class);
				break;
			case 2:
				intent.setClass(layout.activity, LoginActivity.class);
				break;
			case 3:
				intent.setClass(layout.activity, UserInfoActivity.class);
				break;
		}

		// Every target screen is started with isExtends set to true.
		intent.putExtra("isExtends", true);
		layout.activity.startActivity(intent);
	}
}
