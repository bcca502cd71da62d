package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3295101.view.WeShopCommentListView;

/**
 * Fades the row to transparent over 500 ms. For example, position 7 with first visible position 5
 * animates child 2.
 */
final class CommentFadeOutRunnable implements Runnable
{
	final CommentListDeleteRunnable parent;
	
	CommentFadeOutRunnable (CommentListDeleteRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run ()
	{
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		
        anim.setDuration(500);
        
        anim.setAnimationListener(new CommentFadeOutListener(this));
        
        // the row is addressed relative to the first visible list position
        View row = WeShopCommentListView.getListView(this.parent.parent.adapter
        		.view).getChildAt(this.parent.parent.position - WeShopCommentListView
        				.getListView(this.parent.parent.adapter.view).getFirstVisiblePosition());
        // a row scrolled off screen has no view: it is removed without the fade
        if (row == null) new CommentFadeOutListener(this).onAnimationEnd(anim); else row.startAnimation(anim);
	}
}
