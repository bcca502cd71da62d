package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListMapView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Sets up the map: centers on the first entry with coordinates, adds a marker overlay for all entries, and attaches
 * a hidden popup.
 */
public final class MapSetupRunnable
    implements Runnable
{

    public MapSetupRunnable(CListMapView view)
    {
        mapView = view;
    }

    @Override
    public final void run()
    {
        CListMapView.getMapController(mapView).setZoom(14);
        CListMapView.getMapController(mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The overlay's constructor fills the overlay-item list, so it must be created before
        // addItem reads that list.
        CListMapView.setItemOverlay(mapView, new MapItemOverlay(mapView, drawable, CListMapView.getMapData(mapView).feedEntries, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(mapView));
        CListMapView.getItemOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
        // The map centres on the first entry that has coordinates.
        if(!CListMapView.getOverlayItems(mapView).isEmpty()) CListMapView.getMapController(mapView).setCenter(((com.baidu.mapapi.map.OverlayItem)CListMapView.getOverlayItems(mapView).get(0)).getPoint());
        CListMapView.getMapView().refresh();
        CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_popup, null));
        // The popup has no anchor point until a marker is tapped.
        CListMapView.getMapView().addView(CListMapView.getPopupView(), new com.baidu.mapapi.map.MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopupView().setVisibility(View.GONE);
    }

    private CListMapView mapView;
}
