/*
 * Reloads the first page of 20 reply comments for the view's action parameter. On success it
 * empties the comment list, stores the new page result and calls onPageLoaded. An unsuccessful
 * status changes nothing, and an exception is only printed.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

public final class CommentListRefreshRunnable implements Runnable
{
	private WeShopCommentListView view;
	
	public CommentListRefreshRunnable (WeShopCommentListView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		try
		{
			CommentPageResult result = WeShopApi.getReplyCommentList(WeShopCommentListView.getActivity(this.view),
					WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
			
			if (result.status.success)
			{
				WeShopCommentListView.getComments(this.view).clear();
				
				WeShopCommentListView.setPageResult(this.view, result);
	
				WeShopCommentListView.onPageLoaded(this.view);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
