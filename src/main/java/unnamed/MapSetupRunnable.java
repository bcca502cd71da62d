package unnamed;

import android.graphics.drawable.Drawable;

import cn.zhui.client3295101.view.CListMapView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Sets up the map: centers on the first entry, adds a marker overlay for all entries, and attaches
 * a hidden popup.
 */
public final class MapSetupRunnable
    implements Runnable
{

    public MapSetupRunnable(CListMapView listmapview)
    {
        mapView = listmapview;
    }

    @Override
    public final void run()
    {
        // String degrees become integer microdegrees, so "39.9" gives 39900000. The first entry
        // must exist and hold numeric coordinates.
        GeoPoint geopoint = new GeoPoint((int)(1000000D * Double.parseDouble(((FeedEntry)CListMapView.getMapData(mapView).feedEntries.get(0)).detail.mapItem.latitude)), (int)(1000000D * Double.parseDouble(((FeedEntry)CListMapView.getMapData(mapView).feedEntries.get(0)).detail.mapItem.longitude)));
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).setCenter(geopoint);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = mapView.getResources().getDrawable(2130837792);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The overlay's constructor fills the overlay-item list, so it must be created before
        // addItem reads that list.
        CListMapView.setItemOverlay(mapView, new MapItemOverlay(mapView, drawable, CListMapView.getMapData(mapView).feedEntries, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(mapView));
        CListMapView.getItemOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(2130903110, null));
        // -2 is WRAP_CONTENT. The popup has no anchor point until a marker is tapped.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new com.baidu.mapapi.map.MapView.LayoutParams(-2, -2, null, 0));
        // 8 is View.GONE.
        CListMapView.getPopupView().setVisibility(8);
    }

    private CListMapView mapView;
}
