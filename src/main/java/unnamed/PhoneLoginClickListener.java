/*
 * Starts a phone login. It hides the soft keyboard attached to the code input's window, then runs
 * PhoneLoginRunnable on a new thread, which reaches the view through this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	public PhoneLoginClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
		new Thread(new PhoneLoginRunnable(this)).start();
	}
	
	final WeShopLoginView view;
}
