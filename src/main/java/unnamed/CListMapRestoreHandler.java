/*
 * Hands a saved Bundle to the shared map view from CListMapView.getMapView() so it restores its
 * state.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3295101.view.CListMapView;

public class CListMapRestoreHandler
{
	public CListMapRestoreHandler(CListMapView view)
	{
	}

	public void restoreMapState(Bundle savedInstanceState)
	{
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
