/*
 * Loads the preference screen from XML and reads the interval arrays into public fields for the
 * listeners. Then it gives each of five preferences its current summary and a change listener that
 * receives this activity and that preference.
 */
package cn.zhui.client3295101;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPrefChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings (res/xml/local_settings): background notification, check interval, quiet
 * hours start and end, vibrate. Each change is saved and shown as the preference's summary.
 */
public final class LocalSettingsActivity extends PreferenceActivity
{
  /** The interval choices' values (minutes) and their labels. */
  public String[] intervalValues;
  /** The interval entries. */
  public String[] intervalEntries;

  /**
   * addPreferencesFromResource and findPreference on a PreferenceActivity are deprecated, hence
   * the suppression.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.local_settings);
    this.intervalValues = getResources().getStringArray(R.array.interval_values);
    this.intervalEntries = getResources().getStringArray(R.array.interval_entries);
    // The name follows Android's default-preferences pattern, package name plus _preferences, so
    // this reads the same values the preference screen writes.
    SharedPreferences prefs = getSharedPreferences("cn.zhui.client3295101_preferences", MODE_PRIVATE);
    CheckBoxPreference notify = (CheckBoxPreference)findPreference("bgnotification");
    // A key never set reads as false, so an untouched checkbox shows the disable text.
    notify.setSummary(prefs.getBoolean("bgnotification", false) ? R.string.enable : R.string.disable);
    notify.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notify));
    ListPreference interval = (ListPreference)findPreference("interval");
    // getEntry gives the label paired with the stored value, or null when no value matches.
    interval.setSummary(interval.getEntry());
    interval.setOnPreferenceChangeListener(new IntervalPrefChangeListener(this, interval));
    ListPreference start = (ListPreference)findPreference("starttime");
    // The summary is the stored value followed by the oclock string; the end time below is built
    // the same way.
    start.setSummary(start.getValue() + getString(R.string.oclock));
    start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
    ListPreference end = (ListPreference)findPreference("endtime");
    end.setSummary(end.getValue() + getString(R.string.oclock));
    end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
    CheckBoxPreference vibrate = (CheckBoxPreference)findPreference("vibrate");
    vibrate.setSummary(prefs.getBoolean("vibrate", false) ? R.string.enable : R.string.disable);
    vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
  }
}
