/*
 * Finishes a comment deletion once the row's fade ends. The comment leaves the adapter's list and
 * the list redraws. If that empties the list, the detail view switches its empty-state widgets to
 * show the icon and the empty_for_refresh text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopDetailPageView;

final class DeleteAnimationListener implements Animation.AnimationListener {
	private DeleteAnimationRunnable task;

	DeleteAnimationListener(DeleteAnimationRunnable task) {
		this.task = task;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Reaches the click listener through DeleteAnimationRunnable and then
		// DeleteCommentRunnable. remove drops the first element equal to the comment and does
		// nothing if there is none.
		task.task.clickListener.adapter.items.remove(task.task.clickListener.comment);
		WeShopDetailPageView.getCommentAdapter(task.task.clickListener.adapter.detailView).notifyDataSetChanged();
		if (task.task.clickListener.adapter.items.size() <= 0) {					
			WeShopDetailPageView.getEmptyView(task.task.clickListener.adapter.detailView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyIcon(task.task.clickListener.adapter.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(task.task.clickListener.adapter.detailView).setText(R.string.empty_for_refresh);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
