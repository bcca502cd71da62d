package cn.zhui.client3295101;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.StrictMode;

import java.util.ArrayList;

import com.baidu.mapapi.BMapManager;

import unnamed.ApplicationStartTask;
import unnamed.BaiduGeneralListener;
import unnamed.UrlConfig;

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
  /** Whether the last commodity page opened shows its shop poster; until then its resumes load it. */
  public static boolean posterShown;
  public boolean permissionGranted = true;
  /** The map engine, started with the app's key; its errors show as toasts. */
  public BMapManager mapManager;
  /** Set while the app starts; ApplicationStartTask resets it once the main thread runs. */
  private boolean ready;
  static final ArrayList<Activity> activities = new ArrayList<Activity>();

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    // The login string LoginRunnable saved keeps the user logged in across starts.
    UrlConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    // The policies stay lax, as on the Android versions the app was written for: the camera
    // gets a file: Uri.
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    setReady(this, true);
    this.mapManager = new BMapManager(this);
    this.mapManager.init(getString(R.string.map_key), new BaiduGeneralListener());
    new Handler().post(new ApplicationStartTask(this));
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
