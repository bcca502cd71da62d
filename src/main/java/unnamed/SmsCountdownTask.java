/*
 * Locks the send-code button and counts down on it. onPreExecute disables the button, and each
 * progress update writes the remaining seconds into countdown_text in place of "#". onPostExecute
 * re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLoginView;

public final class SmsCountdownTask extends AsyncTask {
	SmsCountdownTask(WeShopLoginView view) {
		super();
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] values) {
		return countdown((Integer[]) values);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.send_sms_button_text);
	}
	
	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] seconds = (Integer[]) values;
		WeShopLoginView.getSendCodeButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.countdown_text).replace("#", String.valueOf(seconds[0])));
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}
	
	// publishes the remaining seconds once per second, down to zero
	private Void countdown(Integer... values) {
		// A start of 60 publishes 60, 59, … 0, which is 61 updates, with a one-second sleep after
		// each. The button therefore unlocks about 61 seconds later.
		int seconds = values[0];
		while (seconds >= 0) {
			publishProgress(new Integer[] { seconds });
			seconds--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	private WeShopLoginView view;
}
