/*
 * Menu handler that opens a single-choice dialog of three text sizes, preselected from the saved
 * size, and stores that dialog on the content view. TextSizeChoiceListener handles the user's
 * choice.
 */
package unnamed;

import android.content.Context;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;
	
	public TextSizeMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedPreferences = this.contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The saved value is a style resource id, and it defaults to the small text style.
		int txtSize = sharedPreferences.getInt(
				"txtSize", android.R.style.TextAppearance_Small);
		// The small style maps to 0 and the medium style to 1. Any other stored id maps to 2, the
		// largest choice.
		int index = txtSize == android.R.style.TextAppearance_Small ? 0
				: txtSize == android.R.style.TextAppearance_Medium ? 1 : 2;
		contentView.dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.choose_text_size)
				.setSingleChoiceItems(
						new CharSequence[] {
								contentView.context.getString(R.string.Textlittle),
								contentView.context.getString(R.string.Textmiddle),
								contentView.context.getString(R.string.Textmost),
								}, index,
						new TextSizeChoiceListener(this)).show();
		// false leaves the menu click unconsumed.
		return false;
	}
}
