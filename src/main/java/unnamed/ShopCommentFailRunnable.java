package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Shows the status message from the evaluate result through the page view's activity.
 */
final class ShopCommentFailRunnable implements Runnable
{
	private ShopCommentPostTask owner;
	private EvaluateResult state;
	
	ShopCommentFailRunnable (ShopCommentPostTask o, EvaluateResult r)
	{
		this.owner = o;
		this.state = r;
	}

	@Override
	public final void run ()
	{
		WeShopDetailPageView.showMessage(this.owner.outer.view, 
				WeShopDetailPageView.getActivity(this.owner.outer.view), 
				this.state.status.message);
	}
}
