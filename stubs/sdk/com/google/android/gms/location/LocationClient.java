/*
 * Stand-in for Play services' location LocationClient (Play services can't be had here):
 * connected once connect() is called; the last location is a fixed place here (FIX).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient
{
  private boolean connected;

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
    Location location = new Location("fused");
    location.setLatitude(39.915);
    location.setLongitude(116.404);
    return location;
  }
}
