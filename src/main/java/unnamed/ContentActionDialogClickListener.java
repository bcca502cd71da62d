/*
 * Click handler for a dialog whose choices list the load result's actions, then possibly a retry
 * entry. Choosing an action dispatches it, and choosing the entry just after the actions restarts
 * the content load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3295101.view.ContentShowView;

public final class ContentActionDialogClickListener implements DialogInterface.OnClickListener {
	private ContentShowView contentView;
	private LoadResult info;
	private Context context;
	private CharSequence[] choices;

	public ContentActionDialogClickListener(ContentShowView contentView,
			LoadResult status, Context context, CharSequence[] choices) {
		this.contentView = contentView;
		this.info = status;
		this.context = context;
		this.choices = choices;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indexes 0 to size-1 are actions. With 3 actions, which == 3 means retry unless
		// retryDisabled is set, and any higher index does nothing.
		if (which < this.info.actions.size()) {
			ActionDispatcher.dispatch(context,
					this.info.actions.get(which), null);
		} else if ((which == this.info.actions.size()) && !this.info.retryDisabled) {
			// The reload runs on a new thread, so the dialog callback does not block on the
			// network.
			new Thread(this.contentView.loadContent).start();
		}
	}
}
