/*
 * On a load event, passes the gallery's current state to its activity to apply.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGalleryView;

public final class GalleryRefreshCallback implements Loadable {

	private CListGalleryView gallery;

	public GalleryRefreshCallback(CListGalleryView gallery){this.gallery = gallery;}

	@Override
	public final void onLoad() {
		CListGalleryView.getActivity(this.gallery).applyState(CListGalleryView.getState(this.gallery));
	}
	
}
