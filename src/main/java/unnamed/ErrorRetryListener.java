/*
 * Retries a failed load from an error dialog by showing the loading dialog again and running the
 * load task on a new thread, for either a grid or a gallery.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGalleryView;
import cn.zhui.client3295101.view.CListGridView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable runnable;
	private GridErrorDialogRunnable owner;
	ErrorRetryListener(LoadErrorRunnable runnable) {
		this.runnable = runnable;
	}

    /**
     * Leaves runnable null, so onClick must take the grid branch.
     */
    ErrorRetryListener(GridErrorDialogRunnable dialogRunnable)
    {
        super();
        owner = dialogRunnable;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// owner is set only by the grid constructor. When it is present, the gallery branch is
		// skipped, because runnable is null then.
		if (this.owner != null)
		{
	        CListGridView.getProgressDialog(owner.owner.view).show();
	        (new Thread(CListGridView.getLoadTask(owner.owner.view))).start();
	        return;
		}
		CListGalleryView.getLoadingDialog(this.runnable.task.gallery).show();
		new Thread(CListGalleryView.getLoadTask(this.runnable.task.gallery)).start();
	}
}
