/*
 * Checks the phone field before asking for an SMS code: an empty field and any length other than
 * 11 each show their own long toast. Otherwise the code request runs on a new thread while a
 * 60-second countdown locks the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	public SendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_requirement_text, Toast.LENGTH_LONG).show();
			return;
		} else if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_format_text, Toast.LENGTH_LONG).show();
			return;
		} else {
			new Thread(new SendCodeRunnable(this)).start();
			// THREAD_POOL_EXECUTOR runs the countdown beside other AsyncTasks instead of queueing
			// it on the default serial executor. The countdown starts whatever the request's
			// outcome.
			new SmsCountdownTask(this.view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
		}
	}
	
	final WeShopLoginView view;
}
