package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the server stand-in with fresh state and waits for the app's background work. */
public final class TestSupport
{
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
}
