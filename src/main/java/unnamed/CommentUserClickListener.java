/*
 * Dispatches an action of type 200009 carrying "&hpUid=" and the commenter's hpUid when an avatar
 * is tapped. It does so only for a positive hpUid and only when the view's action type is not 222.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;
	private CommentItem item;
	
	CommentUserClickListener (CommentListAdapter adapter, CommentItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.item.hpUid > 0 && WeShopCommentListView.getActionItem(this.adapter.view).type != 222)
		{
			ActionItem action = new ActionItem();
			
			action.type = 200009;
			
			action.actionParam = "&hpUid=" + this.item.hpUid;
			
			ActionDispatcher.dispatch(this.adapter.activity, action, null);
		}
	}
}
