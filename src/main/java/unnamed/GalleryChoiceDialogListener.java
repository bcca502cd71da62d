/*
 * Handles a choice in the result dialog: listed actions are dispatched, and the entry after them
 * retries the gallery load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGalleryView;

public final class GalleryChoiceDialogListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private CListGalleryView gallery;
	private Context context;
	private LoadResult result;

	public GalleryChoiceDialogListener(
			CListGalleryView gallery, 
			LoadResult result, 
			Context context, 
			CharSequence[] items) {
		this.gallery = gallery;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		// Example: with 2 actions, 0 and 1 dispatch, 2 restarts the load unless retryDisabled, and
		// any higher index does nothing.
		if (which < this.result.actions.size()) ActionDispatcher.dispatch(this.context, this.result.actions.get(which), null);
		else if (which == this.result.actions.size() && !this.result.retryDisabled) new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
	}
}
