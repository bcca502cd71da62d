package cn.zhui.client3295101;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiNode;
import unnamed.LoadResult;
import unnamed.WeShopApi;

/**
 * Background notification over http: asks the server for new content at once and then every
 * "interval" minutes, except in the quiet hours from "starttime" to "endtime"; new content
 * raises AlarmAlert (vibrating when "vibrate" is on).
 */
public final class CheckNewService extends Service implements Runnable
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean started;

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    if (!this.started)
    {
      this.started = true;
      this.handler.post(this);
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy()
  {
    this.handler.removeCallbacks(this);
    super.onDestroy();
  }

  /** One round: check (off the main thread) unless quiet, then wait for the next. */
  public void run()
  {
    SharedPreferences prefs = getSharedPreferences("cn.zhui.client3295101_preferences", MODE_PRIVATE);
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    if (!isQuiet(hour, Integer.parseInt(prefs.getString("starttime", "0")), Integer.parseInt(prefs.getString("endtime", "0"))))
      new Thread(new Runnable()
      {
        public void run()
        {
          check();
        }
      }).start();
    this.handler.postDelayed(this, Integer.parseInt(prefs.getString("interval", "30")) * 60000L);
  }

  /** Whether hour lies in the quiet hours [start, end), which may wrap past midnight. */
  static boolean isQuiet(int hour, int start, int end)
  {
    return start <= end ? (hour >= start && hour < end) : (hour >= start || hour < end);
  }

  private void check()
  {
    SharedPreferences prefs = getSharedPreferences("cn.zhui.client3295101_preferences", MODE_PRIVATE);
    try
    {
      ApiNode root = WeShopApi.checkNew(this, prefs.getLong("lastid", 0));
      if (!LoadResult.of(root).success || !root.getBoolean("HasNew"))
        return;
      AlarmInfo info = new AlarmInfo(root);
      prefs.edit().putLong("lastid", info.newLastId).commit();
      if (prefs.getBoolean("vibrate", false))
        ((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(500);
      startActivity(info.putInto(new Intent(this, AlarmAlert.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    catch (Exception e)
    {
      WeShopApi.logError("CheckNewService", "check failed", e);
    }
  }
}
