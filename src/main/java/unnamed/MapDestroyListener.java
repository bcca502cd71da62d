/*
 * When the map is destroyed, stops the location client if one is set and then destroys the shared
 * map view.
 */
package unnamed;

import cn.zhui.client3295101.view.CListMapView;

public final class MapDestroyListener
    implements MapDestroyCallback {

    public MapDestroyListener(CListMapView view)
    {
        super();
        mapView = view;
    }

    @Override
    public final void onDestroy()
    {
        if(CListMapView.getLocationClient(mapView) != null)
            CListMapView.getLocationClient(mapView).stop();
        // The map view is destroyed even when no location client was set.
        CListMapView.getMapView().destroy();
    }

    private CListMapView mapView;
}
