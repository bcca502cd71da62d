/*
 * Menu handler that opens the content view's webUrl with an ACTION_VIEW intent, leaving the system
 * to choose the app. A null webUrl does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3295101.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	public OpenInBrowserListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (this.contentView.webUrl != null) {
			Intent intent = new Intent(
					"android.intent.action.VIEW");
			intent.setData(Uri
					.parse(this.contentView.webUrl));
			contentView.context.startActivity(intent);
		}
		// false leaves the menu click unconsumed.
		return false;
	}
}
