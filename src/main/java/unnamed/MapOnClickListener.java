/*
 * On click, posts a MyLocationToggleTask to the map view's handler. mapView is package-visible so
 * the task can reach it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListGMapView;

public final class MapOnClickListener implements View.OnClickListener {

	final CListGMapView mapView;

	public MapOnClickListener(CListGMapView view) {
		this.mapView = view;
	}

	@Override
	public final void onClick(View v) {
		mapView.handler.post(new MyLocationToggleTask(this));
	}
}
