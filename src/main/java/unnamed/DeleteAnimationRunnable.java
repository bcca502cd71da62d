package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3295101.view.WeShopDetailPageView;

final class DeleteAnimationRunnable implements Runnable {
	DeleteAnimationRunnable(DeleteCommentRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// fade out the deleted row before removing it from the list
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		// The fade lasts 500 ms, and the row is removed from the list only when it ends.
		anim.setDuration(500);
		anim.setAnimationListener(new DeleteAnimationListener(this));
		// getChildAt takes an index among visible rows, so the adapter position is offset by the
		// first visible position.
		View row = WeShopDetailPageView.getCommentListView(task.clickListener.adapter.detailView).getChildAt(task.clickListener.position - WeShopDetailPageView.getCommentListView(task.clickListener.adapter.detailView).getFirstVisiblePosition());
		// a row no longer shown has no view: it is removed without the fade
		if (row == null) new DeleteAnimationListener(this).onAnimationEnd(anim); else row.startAnimation(anim);
	}

	final DeleteCommentRunnable task;
}
