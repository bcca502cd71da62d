package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Posted on the handler when deletion fails. It shows the server's message (network_error when
 * the request threw) through the detail view.
 */
final class DeleteCommentResultRunnable implements Runnable {
	DeleteCommentResultRunnable(DeleteCommentRunnable task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(task.clickListener.adapter.detailView, WeShopDetailPageView.getActivity(task.clickListener.adapter.detailView), this.result.message);
	}

	private DeleteCommentRunnable task;
	private LoadResult result;
}
