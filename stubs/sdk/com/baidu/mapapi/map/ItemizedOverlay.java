/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (the SDK can't be had here): markers on a
 * MapView. A tap at a marker's point calls onTap with the marker's index.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay
{
  private final List<Item> items = new ArrayList<Item>();

  public ItemizedOverlay(Drawable marker, MapView mapView)
  {
  }

  public void addItem(List<Item> list)
  {
    this.items.addAll(list);
  }

  /** A marker was tapped. */
  protected boolean onTap(int index)
  {
    return false;
  }

  /** The map was tapped at point: a marker there gets onTap(index). */
  public boolean onTap(GeoPoint point, MapView mapView)
  {
    for (int i = 0; i < this.items.size(); i++)
      if (this.items.get(i).getPoint().equals(point))
        return onTap(i);
    return false;
  }
}
