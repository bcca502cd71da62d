/*
 * Stand-in for the Baidu map SDK's MapController (the SDK can't be had here): holds the zoom and
 * centre of its MapView.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController
{
  private final MapView mapView;
  int zoom = 12;
  GeoPoint center;

  MapController(MapView mapView)
  {
    this.mapView = mapView;
  }

  public void setZoom(int zoom)
  {
    this.zoom = zoom;
  }

  public void setCenter(GeoPoint point)
  {
    this.center = point;
  }

  public void enableClick(boolean enable)
  {
  }

  /** Moves the centre to point, then sends message (if any). */
  public void animateTo(GeoPoint point, Message message)
  {
    this.center = point;
    this.mapView.invalidate();
    if (message != null)
      message.sendToTarget();
  }
}
