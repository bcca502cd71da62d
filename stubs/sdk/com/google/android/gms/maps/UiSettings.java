/*
 * Stand-in for Google Maps' UiSettings (Play services can't be had here).
 */
package com.google.android.gms.maps;

public class UiSettings
{
  public void setCompassEnabled(boolean enabled)
  {
  }
}
