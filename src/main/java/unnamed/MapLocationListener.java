package unnamed;

import cn.zhui.client3295101.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
    implements BDLocationListener {

    public MapLocationListener(CListMapView listmapview)
    {
        super();
        mapView = listmapview;
    }

    @Override
    public final void onReceiveLocation(BDLocation bdlocation)
    {
        // A null location is ignored.
        if(bdlocation != null)
        {
            // The fix is copied into the location data that the overlay then draws.
            CListMapView.getLocationData(mapView).latitude = bdlocation.getLatitude();
            CListMapView.getLocationData(mapView).longitude = bdlocation.getLongitude();
            CListMapView.getLocationData(mapView).accuracy = bdlocation.getRadius();
            CListMapView.getLocationData(mapView).direction = bdlocation.getDerect();
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            CListMapView.getMapView().refresh();
            // Degrees become integer microdegrees for GeoPoint, so 31.2304 gives 31230400. The
            // handler's message with what = 1 is handed to animateTo.
            CListMapView.getMapController(mapView).animateTo(new GeoPoint((int)(1000000D * CListMapView.getLocationData(mapView).latitude), (int)(1000000D * CListMapView.getLocationData(mapView).longitude)), CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    /**
     * POI results are not used.
     */
    @Override
    public final void onReceivePoi(BDLocation bdlocation)
    {
    }

    private CListMapView mapView;
}
