/*
 * Caches a list row's child views so that ContentAdapter looks each one up only once per inflated
 * row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.view.MListView;

public final class ViewHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView tag;
	ImageView actionIcon;
	TextView extra;

	ViewHolder(MListView listView) {
	}
}
