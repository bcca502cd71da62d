/*
 * Carries a failed load result from HtmlLoadRunnable and, when run, passes it with the detail
 * view's activity to the view's showLoadFailure.
 */
package unnamed;

import cn.zhui.client3295101.view.WeiboDetailPageView;

final class PostResultRunnable implements Runnable
{
	private HtmlLoadRunnable parentRunnable;
	
	private LoadResult result;
	
	PostResultRunnable(HtmlLoadRunnable parent, LoadResult result)
	{
		parentRunnable = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		parentRunnable.detailView.showLoadFailure(
                WeiboDetailPageView.getActivity(parentRunnable.detailView),
                result);
	}
}
