/*
 * Drives the settings, alarm and options screens under Robolectric against a local server started
 * before each test. Each test builds its activity, simulates taps through tap, pick or clickRow,
 * and drains the main looper so click handlers and dialogs settle before it asserts. Results that
 * depend on the network are polled with TestSupport.waitFor instead. Tests share the application's
 * default preferences file and the static login fields. setUp resets only the login string before
 * each test.
 */
package cn.zhui.client3295101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.TestSupport;
import unnamed.UrlConfig;

/** Local settings, the new-content alarm, the options list and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
  /**
   * The preferences file LocalSettingsActivity saves into; the tests read it back to check what
   * each tap stored.
   */
  private SharedPreferences prefs;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // Starts each test with an empty session string; the logout test sets one again when it needs
    // a session.
    UrlConfig.loginString = "";
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3295101_preferences", 0);
  }

  private static void idle()
  {
    // Runs every task already queued on the main looper, so click handlers, dialog shows and
    // posted work finish before the next assertion.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the settings row of key. */
  @SuppressWarnings("deprecation")
  private static Preference tap(LocalSettingsActivity settings, String key)
  {
    // Finds the row whose adapter item is the very Preference object for key, compared by
    // identity, and clicks it at that position; if no row matches, nothing is clicked but the
    // preference is still returned.
    ListView list = settings.getListView();
    for (int i = 0; i < list.getAdapter().getCount(); i++)
      if (list.getAdapter().getItem(i) == settings.findPreference(key))
        list.performItemClick(null, i, i);
    idle();
    // Looked up after idling so the caller can check the summary the click handler set.
    return settings.findPreference(key);
  }

  /** Picks entry of the list dialog a list preference opened. */
  private static void pick(int entry)
  {
    // The most recently shown dialog is the one the preceding tap opened; entry is the zero-based
    // row in its list, so 1 is the second choice.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getListView().performItemClick(null, entry, entry);
    idle();
  }

  @Test
  public void backgroundNotificationStartsAndStopsTheService()
  {
    LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
    Application app = RuntimeEnvironment.getApplication();
    Preference notify = tap(settings, "bgnotification");
    // The first tap turns the box on from its default off state, so the activity both saves true
    // and starts CheckNewService; the second tap reverses both.
    assertTrue(prefs.getBoolean("bgnotification", false));
    assertEquals(settings.getString(R.string.enable), notify.getSummary());
    assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    tap(settings, "bgnotification");
    assertFalse(prefs.getBoolean("bgnotification", true));
    assertEquals(settings.getString(R.string.disable), notify.getSummary());
    assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void intervalQuietHoursAndVibrateAreSaved()
  {
    LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
    Preference interval = tap(settings, "interval");
    pick(1);
    assertEquals("15 minutes", interval.getSummary());
    assertEquals("15", prefs.getString("interval", ""));
    // Changing the interval stops the service and starts it again, so each queue holds one
    // CheckNewService entry.
    assertEquals(CheckNewService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    assertEquals(CheckNewService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    Preference start = tap(settings, "starttime");
    // Hour entries map index to hour directly: entry 23 saves 23 and entry 6 saves 6.
    pick(23);
    assertEquals("23 o'clock", start.getSummary());
    assertEquals("23", prefs.getString("starttime", ""));
    tap(settings, "endtime");
    pick(6);
    assertEquals("6", prefs.getString("endtime", ""));
    tap(settings, "vibrate");
    assertTrue(prefs.getBoolean("vibrate", false));
  }

  @Test
  public void newContentRaisesTheAlarmWhoseOkOpensMain() throws Exception
  {
    // Both quiet-hour bounds are set to 0 before the service starts and reads them.
    prefs.edit().putString("starttime", "0").putString("endtime", "0").commit();
    Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
    Application app = RuntimeEnvironment.getApplication();
    Intent[] raised = new Intent[1];
    // The alarm start arrives asynchronously, so the test polls for it; the one-element array lets
    // the lambda hand the intent back out.
    TestSupport.waitFor(() -> (raised[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(AlarmAlert.class.getName(), raised[0].getComponent().getClassName());
    // The service stores the id of the content it reported, 41, under lastid.
    assertEquals(41L, prefs.getLong("lastid", 0));
    AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, raised[0]).setup().get();
    assertEquals("Spring sale starts today", shadowOf(alarm.dialog).getMessage().toString());
    alarm.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent main = shadowOf(alarm).getNextStartedActivity();
    // OK forwards the content to main as extras, sets FLAG_ACTIVITY_NEW_TASK and finishes the
    // alert.
    assertEquals(main.class.getName(), main.getComponent().getClassName());
    assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertEquals(3, main.getIntExtra("SCID", 0));
    assertEquals(3295101, main.getIntExtra("SoftID", 0));
    assertEquals(41L, main.getLongExtra("NewLastID", 0));
    assertEquals("Spring sale starts today", main.getStringExtra("NewContent"));
    assertEquals(3, main.getIntExtra("ZhuiType", 0));
    assertEquals(100, main.getIntExtra("ZhuiID", 0));
    assertTrue(alarm.isFinishing());
    // A second alert built from the same intent checks the other button: it only finishes and
    // starts nothing.
    AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, raised[0]).setup().get();
    other.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertTrue(other.isFinishing());
    assertNull(shadowOf(other).getNextStartedActivity());
  }

  private static OptionListActivity options(boolean hideAccount)
  {
    // isExtends and isFromUserInfo are carried into the account screen and the logout result,
    // where they are checked; HideAccount drops the account row from the list.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isExtends", true).putExtra("isFromUserInfo", true).putExtra("HideAccount", hideAccount);
    return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
  }

  private static void clickRow(OptionListActivity options, int row)
  {
    // Clicks a fresh row view built by the adapter for position row, then drains the main looper.
    options.listView.getAdapter().getView(row, null, options.listView).performClick();
    idle();
  }

  @Test
  public void optionRowsOpenSettingsAndAccountAndHideTheAccountRowWhenAsked()
  {
    OptionListActivity options = options(false);
    // Seven rows with the account row shown; row 1 is the account row here and the help row once
    // it is hidden, so later rows shift up by one.
    assertEquals(7, options.listView.getAdapter().getCount());
    clickRow(options, 0);
    assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    clickRow(options, 1);
    // Row 1 asks for confirmation first; only the positive button leads on to
    // ManageAccountActivity.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent manage = shadowOf(options).getNextStartedActivity();
    assertEquals(ManageAccountActivity.class.getName(), manage.getComponent().getClassName());
    assertTrue(manage.getBooleanExtra("isExtends", false));
    OptionListActivity hidden = options(true);
    assertEquals(6, hidden.listView.getAdapter().getCount());
    assertEquals(hidden.getString(R.string.help), ((android.widget.TextView)hidden.listView.getAdapter().getView(1, null, hidden.listView).findViewById(R.id.label)).getText().toString());
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void optionLabelsStandOutFromTheListBackground()
  {
    OptionListActivity options = options(false);
    int text = ((android.widget.TextView)options.listView.getAdapter().getView(0, null, options.listView).findViewById(R.id.label)).getCurrentTextColor();
    // The list background is a bitmap; its top-left pixel stands for the background colour.
    int back = ((android.graphics.drawable.BitmapDrawable)options.listView.getBackground()).getBitmap().getPixel(0, 0);
    // the brightness difference that keeps text readable: at least 125 of 255
    assertTrue(Math.abs(brightness(text) - brightness(back)) >= 125);
  }

  private static int brightness(int color)
  {
    // Weighted perceived brightness on a 0 to 255 scale: white gives (299+587+114)*255/1000 = 255,
    // pure red gives 299*255/1000 = 76 after integer division.
    return (299 * android.graphics.Color.red(color) + 587 * android.graphics.Color.green(color) + 114 * android.graphics.Color.blue(color)) / 1000;
  }

  @Test
  public void logoutRowLogsOutOnTheServerAndReports10099() throws Exception
  {
    OptionListActivity options = options(false);
    // Row 6 is logout. The first attempt has no session, so the server refuses, and the activity
    // stays open with a failure toast.
    clickRow(options, 6);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestSupport.waitFor(() -> options.getString(R.string.logout_fail).equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(options.isFinishing());

    // Gives the second server user a session and the client the same string, so the next logout
    // succeeds on the server.
    StandInServer.state().getJSONArray("users").getJSONObject(1).put("session", "bob-session");
    UrlConfig.loginString = "bob-session";
    MyApplication.isLoggedIn = true;
    clickRow(options, 6);
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestSupport.waitFor(() -> options.isFinishing());
    // A successful logout clears the server session, resets the client flag and returns result
    // code 10099 with isFromUserInfo set.
    assertEquals("", StandInServer.state().getJSONArray("users").getJSONObject(1).getString("session"));
    assertFalse(MyApplication.isLoggedIn);
    assertEquals(10099, shadowOf(options).getResultCode());
    assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
    assertEquals(options.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void updateCheckFindsANewerVersionOrSaysThereIsNone() throws Exception
  {
    OptionListActivity options = options(false);
    // Row 4 checks for updates; the server first reports version 1.1, the dialog offers it, and OK
    // opens the download link in a viewer.
    clickRow(options, 4);
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.1"));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent download = shadowOf(options).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertTrue(download.getDataString().endsWith("/download/client.apk"));

    // Setting the server version to 1.0 makes the check report that no newer version exists.
    StandInServer.state().getJSONObject("update").put("Version", "1.0");
    clickRow(options, 4);
    TestSupport.waitFor(() -> "You have the newest version".equals(ShadowToast.getTextOfLatestToast()));

    // With the update entry removed, the check fails and the toast starts with the network error
    // text; String.valueOf keeps the poll from failing while no toast exists yet.
    StandInServer.state().remove("update");
    clickRow(options, 4);
    TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(options.getString(R.string.network_error)));
  }
}
