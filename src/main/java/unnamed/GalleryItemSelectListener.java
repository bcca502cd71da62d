package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3295101.view.CListGalleryView;

/**
 * Watches gallery selection. It toggles touch on the main layout, and selecting the last loaded
 * item starts the next page load.
 */
public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {

	private CListGalleryView gallery;
	private ListPage state;

	public GalleryItemSelectListener(CListGalleryView gallery, ListPage state) {
		this.gallery = gallery;
		this.state = state;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v,int pos, long id) {
		// The main layout accepts touches only while the first item is selected.
		if(pos==0) CListGalleryView.getActivity(this.gallery).slidingLayout.setTouchable(true);
		else CListGalleryView.getActivity(this.gallery).slidingLayout.setTouchable(false);
		// reaching the last item of the loaded pages starts loading the next page
		if (CListGalleryView.getGallery(this.gallery).getCount() - 1 == pos && 
				CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery) && !CListGalleryView.isLoading(this.gallery)) {
			// With clearing off, the update task appends the new page instead of replacing the
			// lists.
			CListGalleryView.setClearing(this.gallery, false);
			CListGalleryView.nextPage(this.gallery);
			CListGalleryView.setLoading(this.gallery, true); // at once: the gallery may report this item again before the thread runs
			new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}

}
