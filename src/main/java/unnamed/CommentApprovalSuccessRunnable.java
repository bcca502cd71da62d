/*
 * Runs on the UI handler after a successful approval. It closes the progress dialog, raises the
 * item's approve count, rewrites the like label and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentApprovalSuccessRunnable implements Runnable
{
	private CommentApprovalRequestRunnable parent;
	private LoadResult result;

	CommentApprovalSuccessRunnable (CommentApprovalRequestRunnable parent, LoadResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run ()
	{
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.view)
			.dismiss();

		// The count changes only locally: 4 becomes 5, and the label then reads the resource text,
		// a space and 5.
		parent.parent.item.approveCount++;

		parent.parent.holder.likeView
			.setText(parent.parent.adapter.activity.getResources()
					.getString(R.string.weshop_comment_approve_count)
					+ " " + parent.parent.item.approveCount);

		Toast.makeText(parent.parent.adapter.view.getContext(), 
				result.message, Toast.LENGTH_SHORT).show();
	}
}
