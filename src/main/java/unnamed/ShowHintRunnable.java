package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable
{
	private AddPicClickListener listener;

	ShowHintRunnable(AddPicClickListener listener)
	{
		this.listener = listener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		// Runs through a post on getUiHandler(view) and shows eval_pic_not_support via showMessage(view, activity,
		// text).
		WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.eval_pic_not_support));
	}
}
