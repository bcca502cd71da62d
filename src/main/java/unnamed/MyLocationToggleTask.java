/*
 * Flips the map's my-location mode each time it runs, posted by MapOnClickListener. Turning it off
 * disables the location layer and compass and shows the off button image. Turning it on does the
 * reverse, then either opens the system location settings when location is disabled or moves the
 * camera to the last known fix.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationToggleTask implements Runnable {

	private MapOnClickListener owner;

	MyLocationToggleTask(MapOnClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		// The stored flag, not the map, decides the direction, so both branches must update it to
		// keep the two in step.
		if (CListGMapView.isMyLocationOn(owner.mapView)) {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getMyLocationButton(owner.mapView).setBackgroundResource(R.drawable.locate_off);
			CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setMyLocationOn(owner.mapView, false);
		} else {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getMyLocationButton(owner.mapView).setBackgroundResource(R.drawable.locate_on);
			CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setMyLocationOn(owner.mapView, true);
			
			// Location providers off: send the user to the system settings
			if (!CListGMapView.isLocationEnabled(owner.mapView)) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// The layer stays enabled and the flag on while the user is in settings, so the
				// next tap turns it off.
				owner.mapView.startActivity(intent);
			} else {
				// Centres on the last known position at zoom 14 only when a location client exists,
				// is connected and has a fix. Otherwise the camera stays where it is.
				if (CListGMapView.getLocationClient(owner.mapView) != null && CListGMapView.getLocationClient(owner.mapView).isConnected() && CListGMapView.getLocationClient(owner.mapView).getLastLocation() != null) {
					CListGMapView.getMap(owner.mapView).animateCamera(
							CameraUpdateFactory.newLatLngZoom(
									new LatLng(CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLatitude(),
											CListGMapView.getLocationClient(owner.mapView).getLastLocation().getLongitude()),
									14));
				}
			}
		}
	}
}
