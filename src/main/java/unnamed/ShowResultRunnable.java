package unnamed;

import cn.zhui.client3295101.view.WeShopEvaluationView;

final class ShowResultRunnable implements Runnable
{
	private SubmitRunnable task;
	private EvaluateResult result;

	ShowResultRunnable(SubmitRunnable task, EvaluateResult result)
	{
		this.task = task;
		this.result = result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		// Shows result.a.b from the failed evaluate call via a(view, activity, text).
		WeShopEvaluationView.a(this.task.listener.view, WeShopEvaluationView.b(this.task.listener.view), this.result.status.message);
	}
}
