/*
 * Stand-in for the Baidu location SDK's LocationClient (the SDK can't be had here): while
 * started, each requestLocation delivers the device's fix (a fixed place here, FIX) to the
 * registered listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient
{
  /** The fix this stand-in reports. */
  public static BDLocation FIX = new BDLocation(39.915, 116.404, 30f, 90f);
  private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean started;

  public LocationClient(Context context)
  {
  }

  public void registerLocationListener(BDLocationListener listener)
  {
    this.listeners.add(listener);
  }

  public void setLocOption(LocationClientOption option)
  {
  }

  public boolean isStarted()
  {
    return this.started;
  }

  public void start()
  {
    this.started = true;
  }

  public void stop()
  {
    this.started = false;
  }

  /** Asks for a fix; it arrives only while the client is started. */
  public int requestLocation()
  {
    if (!this.started)
      return 1;
    this.handler.post(new Runnable()
    {
      public void run()
      {
        if (LocationClient.this.started)
          for (BDLocationListener listener : new ArrayList<BDLocationListener>(LocationClient.this.listeners))
            listener.onReceiveLocation(FIX);
      }
    });
    return 0;
  }
}
