/*
 * Completes a comment's removal once its fade-out animation ends by removing the item from the
 * view's comment list and notifying the adapter so the list redraws.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3295101.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener
{
	private CommentFadeOutRunnable parent;
	
	CommentFadeOutListener (CommentFadeOutRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public void onAnimationEnd (Animation animation)
	{
		// Removal is by object, so the row's former index is not needed here.
		WeShopCommentListView.getComments(this.parent.parent.
				parent.adapter.view).remove(this.parent.parent.parent.item);
		WeShopCommentListView.getCommentAdapter(this.parent.parent.
				parent.adapter.view).notifyDataSetChanged();
	}

	@Override
	public void onAnimationRepeat (Animation animation) {}

	@Override
	public void onAnimationStart (Animation animation) {}
}
