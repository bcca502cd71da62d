/*
 * Each put opens its own editor and calls commit, which writes synchronously, so the calling
 * thread waits for every single write.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes single preferences and commits each at once. */
public final class PrefsStore
{
  private final SharedPreferences prefs;

  public PrefsStore(SharedPreferences prefs)
  {
    this.prefs = prefs;
  }

  public void put(String key, String value)
  {
    this.prefs.edit().putString(key, value).commit();
  }

  public void put(String key, boolean value)
  {
    this.prefs.edit().putBoolean(key, value).commit();
  }
}
