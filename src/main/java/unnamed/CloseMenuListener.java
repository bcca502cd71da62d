/*
 * Menu item handler that closes the options menu of the content view's activity, then returns
 * false so the click is not consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3295101.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	public CloseMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		contentView.context.closeOptionsMenu();
		return false;
	}
}
