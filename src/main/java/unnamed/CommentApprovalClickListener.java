/*
 * Handles a tap on a comment's like layout by opening the list view's progress dialog and starting
 * the approval request on a new thread. That request reaches the adapter, item and holder through
 * this listener's fields.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener
{
	final CommentListAdapter adapter;
	final CommentItem item;
	final CommentItemHolder holder;
	
	CommentApprovalClickListener (CommentListAdapter adapter, CommentItem item, CommentItemHolder holder)
	{
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopCommentListView.getProgressDialog(this.adapter.view)
			.show();
		
		// Without a network the dialog opened above is closed again and no request is made.
		if (ContextUtil.isNetworkAvailable(this.adapter.activity))
		{
			new Thread(new CommentApprovalRequestRunnable(this)).start();
		}
		else
			WeShopCommentListView.getProgressDialog(this.adapter.view).dismiss();
	}
}
