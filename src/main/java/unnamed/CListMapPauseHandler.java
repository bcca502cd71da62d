/*
 * Forwards a pause to the shared map view from CListMapView.getMapView().
 */
package unnamed;

import cn.zhui.client3295101.view.CListMapView;

public class CListMapPauseHandler
{
	public CListMapPauseHandler(CListMapView view)
	{
	}

	public void pauseMap()
	{
		CListMapView.getMapView().onPause();
	}
}
