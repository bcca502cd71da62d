/*
 * Back button handler: it steps back in the content view's history when that history holds more
 * than one entry, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	public ContentBackClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {
		if (this.contentView.historyback.size() > 1) {
			contentView.back();
		} else {
			this.contentView.context.finish();
		}
	}

}
