/*
 * When onLoad is called, resumes the map view returned by CListMapView's static getMapView.
 */
package unnamed;

import cn.zhui.client3295101.view.CListMapView;

public final class MapResumeListener
    implements Loadable {

    public MapResumeListener(CListMapView view)
    {
    }

    @Override
    public final void onLoad()
    {
        CListMapView.getMapView().onResume();
    }
}
