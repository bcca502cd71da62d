/*
 * Stand-in for the Baidu map SDK's OverlayItem (the SDK can't be had here): a marker at a point.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem
{
  private final GeoPoint point;

  public OverlayItem(GeoPoint point, String title, String snippet)
  {
    this.point = point;
  }

  public GeoPoint getPoint()
  {
    return this.point;
  }
}
