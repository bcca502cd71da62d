/*
 * Fetches the current page of the gallery's list in the background and stores the state. On
 * success it hands off to onDataLoaded. A failed status or an exception is shown through a
 * runnable posted on the gallery handler.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {

	final CListGalleryView gallery;

	public GalleryLoadTask(CListGalleryView gallery){
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		// Set before the request so the item-select listener does not start a second page load
		// meanwhile.
		CListGalleryView.setLoading(this.gallery, true);
		try {
			CListGalleryView.setState(this.gallery, WeShopApi.loadList(CListGalleryView.getActivity(this.gallery), CListGalleryView.getActionItem(this.gallery), "", CListGalleryView.getPage(this.gallery), 0,CListGalleryView.getExtraParam(this.gallery)));
			// Cleared even when the status reports failure, once a response has been parsed.
			CListGalleryView.setFirstLoad(this.gallery,false);
			CListGalleryView.getLoadingDialog(this.gallery).dismiss();
			// Dialogs must be built through the handler, not on this worker thread.
			if (!CListGalleryView.getState(this.gallery).status.success) {
				final LoadResult status = CListGalleryView.getState(this.gallery).status;
				final String message = CListGalleryView.getState(this.gallery).status.message;
				this.gallery.handler.post(new GalleryLoadResultRunnable(this, status, message));
			} else CListGalleryView.onDataLoaded(this.gallery);
		} catch (Exception e) {
			CListGalleryView.getLoadingDialog(this.gallery).dismiss();
			// Only the exception path resets the flag here, so paging can trigger again after a
			// retry.
			CListGalleryView.setLoading(this.gallery, false);
			this.gallery.handler.post(new LoadErrorRunnable(this, e));
		}
	}
}
