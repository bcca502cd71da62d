/*
 * Toasts the server's status message after a failed phone login. Unlike LoginSuccessRunnable, it
 * leaves the login activity open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.WeShopLoginView;

final class PhoneLoginFailRunnable implements Runnable {
	PhoneLoginFailRunnable(PhoneLoginRunnable loginTask, PhoneLoginResponse loginResult) {
		this.loginTask = loginTask;
		this.loginResult = loginResult;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(loginTask.listener.view), this.loginResult.status.message, Toast.LENGTH_SHORT).show();
	}

	private PhoneLoginRunnable loginTask;
	private PhoneLoginResponse loginResult;
}
