/*
 * Menu handler that flips the saved NoOptimize value between 0 and 1, retitles the item, and
 * reloads the content from page 1 on a new thread. LoadContentTask reads a NoOptimize value from
 * the view's preferences and passes it to loadPage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ContentShowView;

public final class ToggleOptimizeListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public ToggleOptimizeListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		SharedPreferences sharedPreferences = this.contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		int noOptimize = sharedPreferences.getInt("NoOptimize", 0);
		// (noOptimize + 1) % 2 flips 0 to 1 and 1 to 0.
		editor.putInt("NoOptimize", (noOptimize + 1) % 2);
		editor.commit();
		// A new value of 0 shows yesoptimize, and 1 shows nooptimize.
		item.setTitle(((noOptimize + 1) % 2 == 0) ? this.contentView.context
				.getString(R.string.yesoptimize) : this.contentView.context
				.getString(R.string.nooptimize));
		// Page 1 makes LoadContentTask start a new HTML buffer for the reload.
		this.contentView.CurrentPage = 1;
		new Thread(this.contentView.loadContent).start();
		return false;
	}
}
