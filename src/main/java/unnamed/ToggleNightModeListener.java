/*
 * Menu handler that inverts the saved NightMode flag, retitles the item from the new value, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	public ToggleNightModeListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedPreferences = this.contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		boolean nightMode = sharedPreferences.getBoolean("NightMode",
				false);
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// !nightMode is the value just saved. true shows yesnightmode and false shows nonightmode.
		item.setTitle(!nightMode ? this.contentView.context
				.getString(R.string.yesnightmode) : this.contentView.context
				.getString(R.string.nonightmode));
		// Page 1 makes LoadContentTask start a new HTML buffer instead of appending to the old
		// one.
		this.contentView.CurrentPage = 1;
		new Thread(this.contentView.loadContent).start();
		return false;
	}
}
