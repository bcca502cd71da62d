/*
 * Click listener in the option list that starts LocalSettingsActivity. The adapter's activity
 * serves both as the intent context and as the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter host;

	OpenSettingsClickListener(OptionListAdapter adapter) {
		host = adapter;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(host.activity, LocalSettingsActivity.class);
		this.host.activity.startActivity(intent);
	}
}
