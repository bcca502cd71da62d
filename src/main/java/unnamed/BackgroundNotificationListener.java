/*
 * Turns background notifications on or off when the checkbox preference changes. The push string
 * resource picks the mechanism. "http" starts or stops CheckNewService, and "socket" does the same
 * for TuisongService. Any other value touches no service, but the summary and the stored flag
 * still change. The flag is saved as bgnotification in the same preferences file the time and
 * vibrate listeners write, and returning true lets the checkbox keep its new state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3295101.CheckNewService;
import cn.zhui.client3295101.LocalSettingsActivity;
import cn.zhui.client3295101.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		SharedPreferences setting = activity.getSharedPreferences("cn.zhui.client3295101_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		// A CheckBoxPreference reports its new state as a Boolean, so this cast matches the
		// preference the listener is attached to.
		boolean enabled = ((Boolean)newValue).booleanValue();

		if (enabled)
		{
			// Both checks compare the same resource string, so at most one of the two services is
			// started or stopped.
			if (activity.getString(R.string.push).equals("http"))
			{
				final Intent intent = new Intent(activity, CheckNewService.class);
				activity.startService(intent);
			}

			if (activity.getString(R.string.push).equals("socket"))
			{
				final Intent intent = new Intent(activity, TuisongService.class);
				activity.startService(intent);
			}

			preference.setSummary(activity.getString(R.string.enable));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		}
		else
		{
			if (activity.getString(R.string.push).equals("http"))
			{
				final Intent intent = new Intent(activity, CheckNewService.class);
				activity.stopService(intent);
			}

			if (activity.getString(R.string.push).equals("socket"))
			{
				final Intent intent = new Intent(activity, TuisongService.class);
				activity.stopService(intent);
			}

			preference.setSummary(activity.getString(R.string.disable));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}

		return true;
	}
}
