package unnamed;

import cn.zhui.client3295101.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable
{
	private SubmitRunnable task;
	private Exception error;

	ShowExceptionRunnable(SubmitRunnable task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		// Shows the exception message, which can be null, via showMessage(view, activity, text).
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.error.getMessage());
	}
}
