/*
 * Prepares the comment box for a reply to one comment by highlighting and focusing the view's edit
 * text and filling it with an "@nickname:" prefix, which is also stored on the view. It then
 * places the cursor after the prefix, opens the soft keyboard, and records the reply user id and
 * comment id on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;
	
	CommentReplyClickListener (CommentListAdapter adapter, CommentItem item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopCommentListView.getCommentEditText(this.adapter.view)
			.setBackgroundResource(R.drawable.ic_msg_textfield_);
		
		WeShopCommentListView.getCommentEditText(this.adapter.view)
			.requestFocus();
		
		// For nickname "ab" the prefix "@ab:" has 4 characters, and the selection index is 2 + 2 =
		// 4, the end of the text.
		WeShopCommentListView.setReplyPrefix(this.adapter.view, 
				"@" + this.item.nickname + ":");
		
		WeShopCommentListView.getCommentEditText(this.adapter.view)
			.setText(WeShopCommentListView.getReplyPrefix(this.adapter.view));
		
		// place the cursor right after "@name:"
		WeShopCommentListView.getCommentEditText(this.adapter.view)
			.setSelection(this.item.nickname.length() + 2);
		
		InputMethodManager inputManager = (InputMethodManager) WeShopCommentListView.getCommentEditText(this
				.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		inputManager.showSoftInput(WeShopCommentListView
				.getCommentEditText(this.adapter.view), 0);
		
		// The ids are read from the adapter's list at the stored position rather than from item,
		// so they describe whichever item now holds that index.
		WeShopCommentListView.setReplyUserId(this.adapter.view, 
				((CommentItem) this.adapter.items
						.get(this.position)).replyUserId);
		
		WeShopCommentListView.setReplyCommentId(this.adapter.view, 
				((CommentItem) this.adapter.items
						.get(this.position)).commentId);
	}
}
