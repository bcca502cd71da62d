package cn.zhui.client3295101;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/**
 * The application: holds the app-wide state (login token, cart count, the foreground activity)
 * and the activities to close on exit.
 */
public class MyApplication extends Application
{
  public static MyApplication instance;
  /** The foreground activity, for dialogs raised from anywhere. */
  public static Context currentContext;
  public static String helpUrl = "";
  public static String agreementUrl = "";
  public static String token = "";
  public static boolean isLoggedIn;
  public static int cartCount;
  /** Whether the detail extras were loaded already. */
  public static boolean e;
  public boolean permissionGranted = true;
  private boolean ready;
  static final ArrayList<Activity> activities = new ArrayList<Activity>();

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
  }

  public static void setReady(MyApplication application, boolean ready)
  {
    application.ready = ready;
  }

  /** Closes every open activity. */
  public void exitAll()
  {
    for (Activity activity : new ArrayList<Activity>(activities))
      activity.finish();
    activities.clear();
  }
}
