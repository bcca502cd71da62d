/*
 * Updates the vibrate checkbox's summary and saves its new state under vibrate in the shared
 * settings file when the user toggles it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3295101.LocalSettingsActivity;
import cn.zhui.client3295101.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// The summary shows the enable string for true and the disable string for false.
		preference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.enable) : activity.getString(R.string.disable));
		SharedPreferences setting = activity.getSharedPreferences("cn.zhui.client3295101_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		// The Boolean is unboxed into putBoolean, and commit writes the change at once.
		editor.putBoolean("vibrate", (Boolean)newValue).commit();
		// Returning true lets the checkbox keep the new state.
		return true;
	}
}
