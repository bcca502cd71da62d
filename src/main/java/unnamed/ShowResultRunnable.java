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
		// Shows result.status.message from the failed evaluate call via showMessage(view, activity, text).
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.status.message);
	}
}
