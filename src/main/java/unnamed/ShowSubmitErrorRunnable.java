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
		// Shows result.message from the failed order-finish status via showMessage(view, activity, text).
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.message);
	}
}
