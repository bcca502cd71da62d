/*
 * Runs on a background thread, sends the approval for one comment, and hands the outcome back to
 * the UI handler as a success, fail or error runnable. Each of those three runnables dismisses the
 * progress dialog that the click listener opened.
 */
package unnamed;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentApprovalRequestRunnable implements Runnable
{
	final CommentApprovalClickListener parent;
	
	CommentApprovalRequestRunnable (CommentApprovalClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run ()
	{
		try
		{
			BaseActivity context = this.parent
						.adapter.activity;

			long commentId = this.parent.item.commentId;

			// The URL joins the base URL, the approval page path with its extension, the comment
			// id and the common parameters; commentId 42 gives "...?commentId=42" followed by
			// those parameters.
			String requesturl = UrlConfig.getBaseUrl(context, "") 
					+ "/weshop/item/WsCommentApproval." + UrlConfig.pageExtension
					+ "?commentId=" + commentId + UrlConfig.getCommonParams(context);

			LoadResult result = new LoadResult(HttpClient
					.request(context, requesturl, 0, true, false).getNode("StatusInfo"));

			if (result.success)
			{
				WeShopCommentListView.getUiHandler(this.parent
						.adapter.view).post(new CommentApprovalSuccessRunnable(this, result));
			}
			else
			{
				WeShopCommentListView.getUiHandler(this.parent
						.adapter.view).post(new CommentApprovalFailRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			WeShopCommentListView.getUiHandler(this.parent
					.adapter.view).post(new CommentApprovalErrorRunnable(this));
		}
	}
}
