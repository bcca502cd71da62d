/*
 * Runs on the UI handler after the order-finish request succeeds. It shows a success toast, sets
 * result code 60235 and finishes the activity, so the caller's onActivityResult receives that
 * code.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

final class FinishSubmitRunnable implements Runnable
{
	private SubmitRunnable task;

	FinishSubmitRunnable(SubmitRunnable task)
	{
		this.task = task;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view), R.string.operate_succeed, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish(); // 返回
	}
}
