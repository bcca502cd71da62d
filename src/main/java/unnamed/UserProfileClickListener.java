package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	UserProfileClickListener(DetailCommentAdapter adapter,
			CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// Only a positive hpUid opens the profile; zero or negative makes the avatar click do
		// nothing.
		if (this.comment.hpUid > 0) {
			ActionItem action = new ActionItem();
			action.type = 200009;
			action.actionParam = "&hpUid=" + this.comment.hpUid;
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(adapter.detailView), action, null);
		}
	}
	
	private DetailCommentAdapter adapter;
	private CommentItem comment;
}
