/*
 * Retry callback that reloads the whole gallery when the refresh button is pressed.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGalleryView;

public final class GalleryRefreshButtonCallback implements LoadListener {

	private CListGalleryView gallery;

	public GalleryRefreshButtonCallback(CListGalleryView gallery){this.gallery = gallery;}

	@Override
	public final void retry() {
		CListGalleryView.reload(this.gallery);
	}
	
}
