/*
 * Merges the page result stored on the view into its comment list, updates the list view, and then
 * clears the view's loading flag.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

public final class CommentListAppendRunnable implements Runnable
{
	private WeShopCommentListView view;
	
	public CommentListAppendRunnable (WeShopCommentListView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		// During a refresh the old comments are dropped first, so the page replaces the list
		// instead of extending it.
		if (WeShopCommentListView.isRefreshing(this.view))
		{
			WeShopCommentListView.getComments(this.view).clear();
		}
		
		// An empty page adds nothing, but the adapter is told: a refresh may have emptied the list.
		if (WeShopCommentListView.getPageResult(this.view).items.size() > 0)
		{
			for (CommentItem comment : WeShopCommentListView.getPageResult(this.view).items)
			{
				WeShopCommentListView.getComments(this.view).add(comment);
			}
			
			// Pages after the first only append and notify the current adapter. Page 1 or lower
			// builds a new CommentListAdapter over the comment list and sets it on the list view.
			if (WeShopCommentListView.getPage(this.view) > 1)
			{
				WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
			}
			else
			{
				WeShopCommentListView.setCommentAdapter(this.view, new CommentListAdapter(this.view, 
						WeShopCommentListView.getActivity(this.view), 
						WeShopCommentListView.getAdapterHelper(this.view), 
						WeShopCommentListView.getComments(this.view)));
				
				WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getCommentAdapter(this.view));
			}
		}
		else if (WeShopCommentListView.getCommentAdapter(this.view) != null)
		{
			WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
		}
		
		WeShopCommentListView.setLoading(this.view, false);
	}
	
}
