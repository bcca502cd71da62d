/*
 * Shows and saves the chosen start hour when the list preference changes. The value is stored as a
 * string under starttime, in the same preferences file as the other settings listeners.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3295101.LocalSettingsActivity;
import cn.zhui.client3295101.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// The summary is the raw list value followed by the oclock string, so a value of 8 shows
		// as 8 plus that suffix.
		preference.setSummary((String)newValue + activity.getString(R.string.oclock));
		SharedPreferences setting = activity.getSharedPreferences("cn.zhui.client3295101_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putString("starttime", (String)newValue);
		editor.commit();
		// Returning true lets the list preference accept and keep the new value.
		return true;
	}
}
