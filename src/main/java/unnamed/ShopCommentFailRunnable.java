/*
 * Shows the status message of an unsuccessful comment post through the detail view's showMessage,
 * reaching the view through the post task's sender.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

final class ShopCommentFailRunnable implements Runnable
{
	private ShopCommentPostTask owner;
	private EvaluateResult result;
	
	ShopCommentFailRunnable (ShopCommentPostTask owner, EvaluateResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run ()
	{
		WeShopDetailPageView.showMessage(this.owner.sender.view, 
				WeShopDetailPageView.getActivity(this.owner.sender.view), 
				this.result.status.message);
	}
}
