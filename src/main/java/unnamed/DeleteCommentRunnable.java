/*
 * Sends the delete request for one comment and hands the outcome to the detail view's handler.
 * Success posts the fade-out DeleteAnimationRunnable, and a failed result posts
 * DeleteCommentResultRunnable with the server's message.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopDetailPageView;

final class DeleteCommentRunnable implements Runnable {
	DeleteCommentRunnable(DeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			LoadResult result = WeShopApi.deleteComment(WeShopDetailPageView.getActivity(clickListener.adapter.detailView),
					clickListener.comment.commentId);
			if (!result.success) {
				WeShopDetailPageView.getHandler(clickListener.adapter.detailView).post(
						new DeleteCommentResultRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(clickListener.adapter.detailView).post(new DeleteAnimationRunnable(this));
			}
		} catch (Exception e) {
			// Any exception from the request becomes a result carrying only the network_error
			// text, which is shown the same way as a server failure.
			e.printStackTrace();
			LoadResult result = new LoadResult();
			result.message = WeShopDetailPageView.getActivity(clickListener.adapter.detailView).getString(R.string.network_error);
			WeShopDetailPageView.getHandler(clickListener.adapter.detailView).post(new DeleteCommentResultRunnable(this, result));
		}
	}

	final DeleteClickListener clickListener;
}
