/*
 * Builds the account-management screen. It inflates its layout, stores the list view on the
 * activity, fills it with four labels, attaches ManageAccountItemClickListener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.ManageAccountActivity;
import cn.zhui.client3295101.R;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.manage_account, this);
		activity.listView = (ListView)findViewById(R.id.list);
		// A divider height of 1 gives a thin line between rows.
		activity.listView.setDividerHeight(1);
		// The order of these labels must match the position switch in
		// ManageAccountItemClickListener, because moving a row changes which screen a tap opens.
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.changeusername), activity.getString(R.string.changepassword), activity.getString(R.string.logout), activity.getString(R.string.userinfo) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleBar(getResources().getString(R.string.manageaccount), null);
	}
}
