package unnamed;

import cn.zhui.client3295101.view.WeShopEvaluationView;

final class ShowSubmitErrorRunnable implements Runnable
{
	private SubmitRunnable task;
	private LoadResult result;

	ShowSubmitErrorRunnable(SubmitRunnable task, LoadResult result)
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
		// Shows result.b from the failed order-finish status via a(view, activity, text).
		WeShopEvaluationView.a(this.task.listener.view, WeShopEvaluationView.b(this.task.listener.view), this.result.message);
	}
}
