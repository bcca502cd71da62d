package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	LogisticLoadRunnable(LogisticTabClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			LogisticInfo logistic = WeShopApi.loadLogistic(WeShopLogisticView.getActivity(listener.view), listener.action.actionParam);
			// The progress dialog is dismissed on both the success and the exception path. On an
			// exception a network error is posted.
			WeShopLogisticView.getProgressDialog(listener.view).dismiss();
			// The result is posted to the handler because views may only be updated on the UI
			// thread.
			WeShopLogisticView.getHandler(listener.view).post(new LogisticUpdateRunnable(this, logistic));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(listener.view).dismiss();
			e.printStackTrace();
			WeShopLogisticView.getHandler(listener.view).post(() -> Toast.makeText(listener.view.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show());
		}
	}
	
	final LogisticTabClickListener listener;
}
