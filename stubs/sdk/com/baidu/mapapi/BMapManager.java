/*
 * Stand-in for the Baidu map SDK's BMapManager (the SDK can't be had here): the map engine the
 * application starts with its key. An empty key is refused as the real engine refuses a bad one:
 * the general listener hears ERROR_PERMISSION_DENIED on the main thread.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager
{
  private MKGeneralListener listener;

  public BMapManager(Context context)
  {
  }

  public boolean init(String key, final MKGeneralListener listener)
  {
    this.listener = listener;
    if (key == null || key.length() == 0)
      new Handler(Looper.getMainLooper()).post(new Runnable()
      {
        public void run()
        {
          listener.onGetPermissionState(MKEvent.ERROR_PERMISSION_DENIED);
        }
      });
    return true;
  }

  /** The listener given to init. */
  public MKGeneralListener getGeneralListener()
  {
    return this.listener;
  }
}
