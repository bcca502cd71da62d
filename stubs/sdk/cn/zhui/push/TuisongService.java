/*
 * Stand-in for the maker's socket push service (cn.zhui.push.TuisongService), which can't be
 * had here: a plain Service the settings start and stop when the push setting is "socket". It
 * keeps no connection and delivers nothing.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push service stand-in: starts and stops, nothing more. */
public class TuisongService extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }
}
