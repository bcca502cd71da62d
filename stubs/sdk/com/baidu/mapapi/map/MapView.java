/*
 * Stand-in for the Baidu map SDK's MapView (the SDK can't be had here): a plain ViewGroup that
 * keeps the overlays, a controller with zoom and centre, child views placed at points, and the
 * lifecycle calls; the zoom and centre survive a save and restore. A destroyed map refuses use.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout
{
  private final List<Overlay> overlays = new ArrayList<Overlay>();
  private final MapController controller = new MapController(this);
  private boolean destroyed;

  public MapView(Context context)
  {
    super(context);
  }

  public MapController getController()
  {
    return this.controller;
  }

  public List<Overlay> getOverlays()
  {
    return this.overlays;
  }

  public void setBuiltInZoomControls(boolean on)
  {
  }

  /** Redraws the overlays. */
  public void refresh()
  {
    if (this.destroyed)
      throw new IllegalStateException("map destroyed");
    invalidate();
  }

  public void onPause()
  {
  }

  public void onResume()
  {
    if (this.destroyed)
      throw new IllegalStateException("map destroyed");
  }

  public void onSaveInstanceState(Bundle bundle)
  {
    bundle.putInt("map_zoom", this.controller.zoom);
    if (this.controller.center != null)
      bundle.putIntArray("map_center", new int[] { this.controller.center.getLatitudeE6(), this.controller.center.getLongitudeE6() });
  }

  public void onRestoreInstanceState(Bundle bundle)
  {
    this.controller.zoom = bundle.getInt("map_zoom", this.controller.zoom);
    int[] center = bundle.getIntArray("map_center");
    if (center != null)
      this.controller.center = new GeoPoint(center[0], center[1]);
  }

  public void destroy()
  {
    this.destroyed = true;
    this.overlays.clear();
  }

  /** Where a child view sits: its size, the point it is anchored at and the alignment. */
  public static class LayoutParams extends FrameLayout.LayoutParams
  {
    public GeoPoint point;
    public int align;

    public LayoutParams(int width, int height, GeoPoint point, int align)
    {
      super(width, height);
      this.point = point;
      this.align = align;
    }
  }
}
