/*
 * Runs after a successful phone login: it toasts the server's status message and then finishes the
 * login activity, unlike PhoneLoginFailRunnable.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	LoginSuccessRunnable(PhoneLoginRunnable loginTask, PhoneLoginResponse loginResult) {
		this.loginTask = loginTask;
		this.loginResult = loginResult;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(loginTask.listener.view), this.loginResult.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(loginTask.listener.view).finish();
	}

	private PhoneLoginRunnable loginTask;
	private PhoneLoginResponse loginResult;
}
