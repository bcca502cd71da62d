/*
 * Fetches one page of 20 comments for the view's current page number and stores the result on the
 * view: reply comments for action type 222, ordinary comments otherwise. On success it copies the
 * page number and page count from the result, sets the list's last-page flag and calls
 * onPageLoaded. A failed status or an exception is reported through a runnable posted to the UI
 * handler.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

public final class CommentListLoadRunnable implements Runnable
{
	final WeShopCommentListView view;
	
	public CommentListLoadRunnable(WeShopCommentListView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		WeShopCommentListView.setLoading(this.view, true);
		
		try
		{
			if (WeShopCommentListView.getActionItem(this.view).type == 222)
			{
				WeShopCommentListView.setPageResult(this.view, WeShopApi
						.getReplyCommentList(WeShopCommentListView
								.getActivity(this.view), WeShopCommentListView
								.getActionItem(this.view).actionParam, 
								WeShopCommentListView.getPage(this.view), 20));
			}
			else
			{
				WeShopCommentListView.setPageResult(this.view, WeShopApi
						.getCommentList(WeShopCommentListView
								.getActivity(this.view), WeShopCommentListView
								.getActionItem(this.view).actionParam, 
								WeShopCommentListView.getPage(this.view), 20));
			}
			if (WeShopCommentListView.getPageResult(this.view).status.success)
			{
				WeShopCommentListView.setPage(this.view, WeShopCommentListView
						.getPageResult(this.view).pageInfo.page);
				
				WeShopCommentListView.setPageCount(this.view, WeShopCommentListView
						.getPageResult(this.view).pageInfo.pageCount);
	
				// Equality marks the last page: page 3 of 3 sets isLastPage, while page 2 of 3
				// leaves it false.
				if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView
						.getPageCount(this.view))
				{
					WeShopCommentListView.getListView(this.view)
						.isLastPage = true;
				}
				else
				{
					WeShopCommentListView.getListView(this.view)
						.isLastPage = false;
				}
	
				WeShopCommentListView.onPageLoaded(this.view);
			}
			else
			{
				WeShopCommentListView.getUiHandler(this.view)
					.post(new CommentListFailRunnable(this));
			}
		}
		catch (Exception e)
		{
			WeShopCommentListView.setLoading(this.view, false);
			
			WeShopCommentListView.getUiHandler(this.view).post(new CommentListErrorRunnable(this, e));
		}
	}
}
