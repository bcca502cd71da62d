/*
 * Menu handler that flips the saved ShowImg preference, retitles the item, and reloads the content
 * from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ContentShowView;

public final class ToggleImageListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public ToggleImageListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		SharedPreferences sharedPreferences = this.contentView.context.getSharedPreferences(
				"htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// ShowImg defaults to 1. (showImg + 1) % 2 flips it between 1 and 0.
		int showImg = sharedPreferences.getInt("ShowImg", 1);
		editor.putInt("ShowImg", (showImg + 1) % 2);
		editor.commit();
		// When the new value is 0 the item shows the showimage string; when it is 1 the item shows
		// noshowimage.
		item.setTitle(((showImg + 1) % 2 == 0) ? this.contentView.context
				.getString(R.string.showimage) : this.contentView.context
				.getString(R.string.noshowimage));
		// Page 1 makes LoadContentTask start a new HTML buffer, so the content is reloaded from
		// the start rather than appended to.
		this.contentView.CurrentPage = 1;
		new Thread(this.contentView.loadContent).start();
		return false;
	}
}
