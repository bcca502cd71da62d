/*
 * Stand-in for Play services' location LocationClient (Play services can't be had here):
 * connected once connect() is called; the last location is a fixed place here (FIX), or null,
 * as the real client answers, while there is no fix yet (FIX null).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient
{
  /** The last location this stand-in reports; null for no fix yet. */
  public static Location FIX = new Location("fused");
  private boolean connected;

  static
  {
    FIX.setLatitude(39.915);
    FIX.setLongitude(116.404);
  }

  public LocationClient(Context context)
  {
  }

  public void connect()
  {
    this.connected = true;
  }

  public boolean isConnected()
  {
    return this.connected;
  }

  public Location getLastLocation()
  {
    return FIX;
  }
}
