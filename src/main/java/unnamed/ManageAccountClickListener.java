/*
 * Dialog button listener that opens ManageAccountActivity from the option screen, with isExtends
 * set to true in the intent. The dialog itself is not dismissed here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3295101.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private AccountOptionClickListener host;

	ManageAccountClickListener(AccountOptionClickListener host) {
		super();
		this.host = host;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent(this.host.adapter.activity,ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		host.adapter.activity.startActivity(intent);
	}
}
