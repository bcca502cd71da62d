/*
 * Reports a failed comment deletion by passing the result's message to the view's showMessage. The
 * owning list view and activity are reached through the delete runnable's parent.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentListDeleteFailRunnable implements Runnable
{
	private CommentListDeleteRunnable parent;
	private LoadResult result;
	
	CommentListDeleteFailRunnable (CommentListDeleteRunnable parent, LoadResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.showMessage(this.parent.parent.adapter
				.view, this.parent.parent.adapter.activity, this.result.message);
	}
}
