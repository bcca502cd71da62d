package unnamed;

import cn.zhui.client3295101.view.WeShopEvaluationView;

public final class EvaluationRefresher implements Loadable
{
	private WeShopEvaluationView view;

	public EvaluationRefresher(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void onLoad()
	{
		// Restarts the form for its current action: getAction(view) goes back into reset(view, action).
		WeShopEvaluationView.reset(this.view, WeShopEvaluationView.getAction(this.view));
	}
}
