/*
 * Confirm button of the logout dialog. It shows the option screen's progress dialog, then runs
 * LogoutTask on a new thread, and the task reports back through the activity's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutOptionClickListener host;

	LogoutConfirmListener(LogoutOptionClickListener listener) {
		host = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(host.adapter.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
