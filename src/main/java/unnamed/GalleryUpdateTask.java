/*
 * Merges the last loaded page into the gallery's entry or image list and binds the adapter. It
 * runs after a successful load. Clearing mode empties both lists first. Otherwise trailing footer
 * items are dropped before the new page is appended.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {

	private CListGalleryView gallery;

	public GalleryUpdateTask(CListGalleryView gallery){this.gallery = gallery;}

	@Override
	public final void run() {
		// Set by a tap reload, which wants the results to replace the lists, and false when paging
		// forward.
		if (CListGalleryView.isClearing(this.gallery)) {
			CListGalleryView.getEntries(this.gallery).clear();
			CListGalleryView.getImages(this.gallery).clear();
		} else {
			// drop the trailing footer items before appending the new page
			if ((CListGalleryView.getEntries(this.gallery).size() > 0) && ((CListGalleryView.getEntries(this.gallery).get(CListGalleryView.getEntries(this.gallery).size() - 1)) instanceof EntryFooter)){
				CListGalleryView.getEntries(this.gallery).remove(CListGalleryView.getEntries(this.gallery).size() - 1);
				// With a single page, the adapter is rebound now, because no later append may
				// notify it.
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					GalleryPhotoAdapter adapter = ((GalleryPhotoAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter.items = CListGalleryView.getEntries(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListGalleryView.getImages(this.gallery).size()>0 && CListGalleryView.getImages(this.gallery).get(CListGalleryView.getImages(this.gallery).size() - 1) instanceof ImageFooter){
				CListGalleryView.getImages(this.gallery).remove(CListGalleryView.getImages(this.gallery).size() - 1);
				if(CListGalleryView.getPageCount(this.gallery) == 1) {
					GalleryImageAdapter adapter = ((GalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter());
					adapter.items = CListGalleryView.getImages(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Non-empty lists update the existing tabs. Empty lists, such as just after clearing,
		// build them anew.
		if(CListGalleryView.getEntries(this.gallery).size() > 0 || CListGalleryView.getImages(this.gallery).size() > 0) CListGalleryView.updateTabs(this.gallery, CListGalleryView.getState(this.gallery).tabs);
		else this.gallery.initTabs(CListGalleryView.getState(this.gallery).tabs);
		// Feed entries take precedence, so images are added only when the page has no feed
		// entries.
		if (CListGalleryView.getState(this.gallery).feedEntries.size() > 0) {
			Iterator iterator = CListGalleryView.getState(this.gallery).feedEntries.iterator();
			while (iterator.hasNext()) {
				FeedEntry feedEntry = (FeedEntry) iterator.next();
				CListGalleryView.getEntries(this.gallery).add(feedEntry);
			}
			// Later pages append to the current adapter. Page 1 replaces it, for example after a
			// tap reload sets page 1.
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					GalleryPhotoAdapter adapter = (GalleryPhotoAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getEntries(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryPhotoAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
		} else if (CListGalleryView.getState(this.gallery).imageItems.size() > 0) {
			Iterator iterator = CListGalleryView.getState(this.gallery).imageItems.iterator();
			while (iterator.hasNext()) {
				ImageItem photoItem = (ImageItem) iterator.next();
				CListGalleryView.getImages(this.gallery).add(photoItem);
			}
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getImages(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryImageAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
		}
		// The loading flag is cleared last, after the lists and adapter are updated, so the
		// item-select listener cannot page ahead on stale data.
		CListGalleryView.getActivity(this.gallery).applyState(CListGalleryView.getState(this.gallery));
		CListGalleryView.setLoading(this.gallery, false);
	}
}
