/*
 * Runs on the UI handler when the approval request returns an unsuccessful result. It closes the
 * progress dialog and shows the result's message in a short toast, leaving the approve count
 * unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentApprovalFailRunnable implements Runnable
{
	private CommentApprovalRequestRunnable parent;
	private LoadResult result;

	CommentApprovalFailRunnable (CommentApprovalRequestRunnable parent, LoadResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run ()
	{
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.view)
			.dismiss();

		Toast.makeText(parent.parent.adapter.view.getContext(), 
				result.message, Toast.LENGTH_SHORT).show();
	}
}
