/*
 * Deletes one comment on a worker thread through WeShopApi.deleteComment, then posts every outcome
 * to the comment list's UI handler so that all view work runs on the main thread.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopCommentListView;

/**
 * Deletes the listener's comment by id. It posts the failure message or, on success, the row
 * fade-out to the UI handler.
 */
final class CommentListDeleteRunnable implements Runnable
{
	final CommentListDeleteClickListener parent;
	
	CommentListDeleteRunnable (CommentListDeleteClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run ()
	{
		try
		{
			LoadResult result = WeShopApi.deleteComment(this.parent.adapter
					.activity, this.parent.item.commentId);

			if (!result.success)
			{
				WeShopCommentListView.getUiHandler(this.parent.adapter
						.view).post(new CommentListDeleteFailRunnable(this, result));
			}
			else
			{
				WeShopCommentListView.getUiHandler(this.parent.adapter
						.view).post(new CommentFadeOutRunnable(this));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An exception becomes a LoadResult that carries the network error string, so the same
			// failure runnable can show it as it would show a server message.
			LoadResult result = new LoadResult();
			result.message = this.parent.adapter.activity.getString(R.string.network_error);
			WeShopCommentListView.getUiHandler(this.parent.adapter
					.view).post(new CommentListDeleteFailRunnable(this, result));
		}
	}
}
