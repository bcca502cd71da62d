/*
 * Reacts to a new check-interval choice. It shows the matching label as the preference summary and
 * saves the value under "interval" in the app's preferences. When the push string resource is
 * "http", it also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3295101.CheckNewService;
import cn.zhui.client3295101.LocalSettingsActivity;
import cn.zhui.client3295101.R;

public final class IntervalPrefChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity settingsActivity;
	private ListPreference intervalPref;

	public IntervalPrefChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.settingsActivity = activity;
		this.intervalPref = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// find the index of the chosen value to show its matching entry
		int i = 0;
		while ((i < 3) && (!this.settingsActivity.intervalValues[i].equals(newValue))) {
			i++;
		}
		// Example: a new value equal to intervalValues[1] shows intervalEntries[1] as the summary.
		this.intervalPref.setSummary(this.settingsActivity.intervalEntries[i]);
		SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences(
				"cn.zhui.client3295101_preferences", Context.MODE_PRIVATE).edit();
		// commit writes at once, so the value is stored before the service below is restarted.
		editor.putString("interval", (String) newValue).commit();
		if (this.settingsActivity.getString(R.string.push).equals("http")) {
			this.settingsActivity.stopService(new Intent(this.settingsActivity, CheckNewService.class));
			this.settingsActivity.startService(new Intent(this.settingsActivity, CheckNewService.class));
		}
		// Returning true also lets the preference accept and keep the new value.
		return true;
	}
}
