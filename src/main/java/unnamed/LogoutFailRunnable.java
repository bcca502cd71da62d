/*
 * Posted when logout fails or throws. It shows the logout-failure toast and closes the progress
 * dialog, leaving the option screen open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.R;

final class LogoutFailRunnable implements Runnable {

  private LogoutTask task;

  LogoutFailRunnable(LogoutTask task) {
    this.task = task;
  }

  public void run() {
    Toast.makeText(task.host.host.adapter.activity,task.host.host.adapter.activity.getString(R.string.logout_fail), Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(task.host.host.adapter.activity).dismiss();
  }
}
