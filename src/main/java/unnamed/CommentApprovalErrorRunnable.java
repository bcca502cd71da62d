/*
 * Posted to the UI handler when the approval request throws; it only closes the progress dialog
 * and shows no message to the user.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentApprovalErrorRunnable implements Runnable
{
	private CommentApprovalRequestRunnable parent;

	CommentApprovalErrorRunnable (CommentApprovalRequestRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run ()
	{
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.view)
			.dismiss();
	}
}
