package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener
{
	private CommentFadeOutRunnable parent;
	
	CommentFadeOutListener (CommentFadeOutRunnable p)
	{
		this.parent = p;
	}

	@Override
	public void onAnimationEnd (Animation a)
	{
		// The item is removed only after the fade, so the row stays drawn while it animates. The
		// adapter then redraws the list.
		WeShopCommentListView.getComments(this.parent.parent.
				parent.adapter.view).remove(this.parent.parent.parent.item);
		WeShopCommentListView.getCommentAdapter(this.parent.parent.
				parent.adapter.view).notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat (Animation a) {}

	@Override
	public void onAnimationStart (Animation a) {}
}
