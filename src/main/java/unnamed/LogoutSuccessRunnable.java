/*
 * Finishes a successful logout on the handler. It clears the global login flag and returns result
 * code 10099 with the isFromUserInfo extra to the caller. It then shows a toast and closes the
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.R;

final class LogoutSuccessRunnable implements Runnable {

	private LogoutTask task;

	LogoutSuccessRunnable(LogoutTask task) {
		this.task = task;
	};

	public void run() {
	  MyApplication.isLoggedIn = false;
      Intent intent = new Intent();
      intent.putExtra("isFromUserInfo", task.host.host.adapter.activity.isFromUserInfo);
      // setResult comes before finish so that the caller receives this result.
      task.host.host.adapter.activity.setResult(10099, intent);
      Toast.makeText(task.host.host.adapter.activity, task.host.host.adapter.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
      task.host.host.adapter.activity.finish();
      OptionListActivity.getProgressDialog(task.host.host.adapter.activity).dismiss();
	}
}
