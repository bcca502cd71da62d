/*
 * Shows the gallery's result dialog for a load whose status reported failure. It is posted through
 * the gallery handler by GalleryLoadTask.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGalleryView;

final class GalleryLoadResultRunnable implements Runnable {
	private GalleryLoadTask task;
	private LoadResult result;
	private String text;
	GalleryLoadResultRunnable(GalleryLoadTask task, LoadResult result, String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}
	@Override
	public final void run() {
		this.task.gallery.showResultDialog(CListGalleryView.getActivity(this.task.gallery), result);
	}
}
