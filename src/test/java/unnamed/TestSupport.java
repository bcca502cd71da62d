package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Starts the server stand-in with fresh state and waits for the app's background work. */
public final class TestSupport
{
  private static final ArrayList<ActivityController<?>> screens = new ArrayList<>();

  private TestSupport()
  {
  }

  /** Starts the stand-in with its seed data; the app starts logged out. */
  public static void startServer() throws Exception
  {
    UrlConfig.loginString = "";
    cn.zhui.client3295101.MyApplication.token = "";
    StandInServer.start();
  }

  /** Runs the main looper until condition holds; fails after thirty seconds. */
  public static void waitFor(BooleanSupplier condition) throws Exception
  {
    long end = System.currentTimeMillis() + 30000;
    while (true)
    {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean())
        return;
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out waiting");
      Thread.sleep(20);
    }
  }

  /** Sets up a screen (intent may be null) that closeScreens() closes after the test. */
  public static <T extends Activity> T open(Class<T> type, Intent intent)
  {
    ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
    screens.add(screen);
    return screen.get();
  }

  /**
   * Closes the screens open() set up, so what runs while a screen lives ends with the test: the
   * page strip's timer stops when its views are detached, the media player's ticks in onDestroy.
   * Left open, these go on posting to the main looper in later tests and advance its clock.
   */
  public static void closeScreens()
  {
    for (ActivityController<?> screen : screens)
      screen.pause().stop().destroy();
    screens.clear();
  }

  /** Waits for a shown alert other than a loading dialog (which is an AlertDialog too). */
  public static void waitForAlert() throws Exception
  {
    waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog) && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }
}
