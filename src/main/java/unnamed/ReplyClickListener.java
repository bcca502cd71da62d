/*
 * Readies the detail page's comment box to reply to one comment. It restyles and focuses the box,
 * fills it with "@nickname:" and opens the keyboard. It also records which user and comment the
 * reply targets.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	ReplyClickListener(DetailCommentAdapter adapter, CommentItem comment,
			int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopDetailPageView.getCommentEditText(adapter.detailView).setBackgroundResource(R.drawable.edit_text_white_bg);
		WeShopDetailPageView.getCommentEditText(adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + this.comment.nickname + ":");
		WeShopDetailPageView.getCommentEditText(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// place the cursor right after "@nickname:"
		WeShopDetailPageView.getCommentEditText(adapter.detailView).setSelection(this.comment.nickname.length() + 2);
		InputMethodManager inputManager = (InputMethodManager) WeShopDetailPageView.getCommentEditText(adapter.detailView).getContext().
				getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(WeShopDetailPageView.getCommentEditText(adapter.detailView), 0);
		// Both ids are read from the adapter's current list at the position bound to this row, not
		// from the stored comment.
		WeShopDetailPageView.setReplyUserId(adapter.detailView, ((CommentItem) adapter.items.get(position)).replyUserId); 
		WeShopDetailPageView.setReplyCommentId(adapter.detailView, ((CommentItem) adapter.items.get(position)).commentId);
	} 
	
	private DetailCommentAdapter adapter;
	private CommentItem comment;
	private int position;
}
