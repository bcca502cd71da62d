/*
 * Posted when a page load returns an unsuccessful status. It shows that status message, read from
 * the page result already stored on the view, through showMessage.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentListFailRunnable implements Runnable
{
	private CommentListLoadRunnable outer;
	
	CommentListFailRunnable (CommentListLoadRunnable outer)
	{
		this.outer = outer;
	}

	@Override
	public final void run ()
	{
		WeShopCommentListView.showMessage(this.outer.view, WeShopCommentListView
				.getActivity(this.outer.view), WeShopCommentListView
				.getPageResult(this.outer.view).status.message);
	}
}
