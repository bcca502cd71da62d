/*
 * Runs on the UI handler after addComment reports success. It gives the same toast and finish as
 * the order-finish route, but with result code 222 instead of 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

final class FinishSuccessRunnable implements Runnable
{
	private SubmitRunnable task;

	FinishSuccessRunnable(SubmitRunnable task)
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
		// 设置回调的结果代码
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(222);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish(); // 返回原页面
	}
}
