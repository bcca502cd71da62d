/*
 * Click handler that opens ShareActivity for the given action item. It passes the item under
 * ActionItem and the page title under Title as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ShareActivity;
import cn.zhui.client3295101.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private ActionItem item;
	private HtmlPage info;

	public ShareClickListener(ContentShowView contentView,
			ActionItem item, HtmlPage page) {
		this.contentView = contentView;
		this.item = item;
		this.info = page;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.contentView.context,
				ShareActivity.class);
		intent.putExtra("ActionItem", this.item);
		// The title is read at click time, so a change made to the page object after construction
		// is what gets sent.
		intent.putExtra("Title", this.info.title);
		this.contentView.context.startActivity(intent);
	}
}
