/*
 * Receives fixes from the location client. Each fix's latitude, longitude, radius and direction
 * are copied into the map view's location data, which is then given to the location overlay. The
 * map is refreshed and animated to the fix.
 */
package unnamed;

import cn.zhui.client3295101.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
    implements BDLocationListener {

    public MapLocationListener(CListMapView view)
    {
        super();
        mapView = view;
    }

    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        // A null fix is ignored, and the location data and overlay keep their previous values.
        if(location != null)
        {
            CListMapView.getLocationData(mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(mapView).accuracy = location.getRadius();
            CListMapView.getLocationData(mapView).direction = location.getDerect();
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            CListMapView.getMapView().refresh();
            // The target is in microdegrees, e.g. a latitude of 31.2 gives 31200000. A handler
            // message with what set to 1 is passed to animateTo along with it.
            CListMapView.getMapController(mapView).animateTo(new GeoPoint((int)(1000000D * CListMapView.getLocationData(mapView).latitude), (int)(1000000D * CListMapView.getLocationData(mapView).longitude)), CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    /**
     * POI results are ignored.
     */
    @Override
    public final void onReceivePoi(BDLocation location)
    {
    }

    private CListMapView mapView;
}
