/*
 * Stand-in for Google Maps' GoogleMap (Play services can't be had here): the my-location layer,
 * the UI settings and the camera.
 */
package com.google.android.gms.maps;

public class GoogleMap
{
  private final UiSettings uiSettings = new UiSettings();
  private boolean myLocationEnabled;

  public void setMyLocationEnabled(boolean enabled)
  {
    this.myLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled()
  {
    return this.myLocationEnabled;
  }

  public UiSettings getUiSettings()
  {
    return this.uiSettings;
  }

  public void animateCamera(CameraUpdate update)
  {
  }
}
