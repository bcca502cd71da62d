/*
 * Reloads the gallery from its first page with the tapped image's parameter, clearing old items
 * and showing a fresh loading dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private ImageItem item;



	GalleryImageClickListener(GalleryImageAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Page 1 plus clearing true makes GalleryUpdateTask empty both lists before adding the
		// results.
		CListGalleryView.setPage(this.adapter.gallery, 1);
		CListGalleryView.getActionItem(this.adapter.gallery).actionParam = this.item.param;
		CListGalleryView.setClearing(this.adapter.gallery, true);
		CListGalleryView.setLoadingDialog(this.adapter.gallery, 
				LoadingDialog.create(v.getContext()));
		CListGalleryView.getLoadingDialog(this.adapter.gallery).show();
		// The load runs on a plain thread. GalleryLoadTask dismisses the dialog created here.
		new Thread(CListGalleryView.getLoadTask(this.adapter.gallery)).start();
	}
}
