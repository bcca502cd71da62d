/*
 * Forwards a click to the map view's handler as a LocationToggleRunnable, so the locating switch
 * runs there and not inside the click callback.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListMapView;

public final class LocationToggleListener
    implements android.view.View.OnClickListener {

    public LocationToggleListener(CListMapView view)
    {
        super();
        mapView = view;
    }

    @Override
    public final void onClick(View view)
    {
        CListMapView.getHandler(mapView).post(new LocationToggleRunnable(this));
    }

    final CListMapView mapView;
}
