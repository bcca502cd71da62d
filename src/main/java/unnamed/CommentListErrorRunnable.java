/*
 * Posted to the UI handler when a page load throws. It shows the exception's own message through
 * the list view's showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentListErrorRunnable implements Runnable
{
	private CommentListLoadRunnable outer;
	private Exception error;
	
	CommentListErrorRunnable (CommentListLoadRunnable outer, Exception error)
	{
		this.outer = outer;
		this.error = error;
	}

	@Override
	public final void run ()
	{
		WeShopCommentListView.showMessage(this.outer.view, WeShopCommentListView
				.getActivity(this.outer.view), this.error.getMessage());
	}
}
