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
	
	CommentListDeleteRunnable (CommentListDeleteClickListener p)
	{
		this.parent = p;
	}

	@Override
	public final void run ()
	{
		try
		{
			LoadResult r = WeShopApi.deleteComment(this.parent.adapter
					.activity, this.parent.item.commentId);

			if (!r.success)
			{
				WeShopCommentListView.getUiHandler(this.parent.adapter
						.view).post(new CommentListDeleteFailRunnable(this, r));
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
			LoadResult r = new LoadResult();
			r.message = this.parent.adapter.activity.getString(R.string.network_error);
			WeShopCommentListView.getUiHandler(this.parent.adapter
					.view).post(new CommentListDeleteFailRunnable(this, r));
		}
	}
}
