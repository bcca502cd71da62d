/*
 * Makes the tapped action the gallery's selected action and reloads the gallery with it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
	private ActionItem action;
	private GalleryTextAdapter adapter;

	GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setSelectedAction(this.adapter.gallery, this.action);
		CListGalleryView.reload(this.adapter.gallery);
	}
}
