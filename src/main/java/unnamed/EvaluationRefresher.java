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
		// Feeds the value from a(view) back into a(view, value).
		WeShopEvaluationView.a(this.view, WeShopEvaluationView.a(this.view));
	}
}
