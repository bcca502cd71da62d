/*
 * Saves the map view's instance state into the given bundle, using the map view returned by
 * CListMapView's static getMapView.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3295101.view.CListMapView;

public final class MapSaveStateListener
    implements StateSaveCallback {

    public MapSaveStateListener(CListMapView view)
    {
    }

    @Override
    public final void save(Bundle bundle)
    {
        CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
