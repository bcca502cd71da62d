/*
 * Flips the map view's locating flag and applies the new state. Turning it on starts the location
 * client if needed, applies the location option, requests a fix, enables the compass and shows the
 * locate_on image. Turning it off stops the client, disables the compass and shows locate_off.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListMapView;

final class LocationToggleRunnable
    implements Runnable
{

    LocationToggleRunnable(LocationToggleListener listener)
    {
        super();
        owner = listener;
    }

    @Override
    public final void run()
    {
        CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
        if(CListMapView.isLocating(owner.mapView))
        {
            // The isStarted checks keep start and stop from being called again when the client is
            // already in that state.
            if(!CListMapView.getLocationClient(owner.mapView).isStarted())
                CListMapView.getLocationClient(owner.mapView).start();
            // The option is applied after the client is started and before the fix is requested.
            CListMapView.applyLocationOption(owner.mapView);
            CListMapView.getLocationClient(owner.mapView).requestLocation();
            CListMapView.getLocationOverlay(owner.mapView).enableCompass();
            CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locate_on);
        } else
        {
            if(CListMapView.getLocationClient(owner.mapView).isStarted())
                CListMapView.getLocationClient(owner.mapView).stop();
            CListMapView.getLocationOverlay(owner.mapView).disableCompass();
            CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.locate_off);
        }
    }

    private LocationToggleListener owner;
}
