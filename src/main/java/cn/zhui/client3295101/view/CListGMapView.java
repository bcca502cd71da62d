package cn.zhui.client3295101.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.MapOnClickListener;

/**
 * The Google map screen (action type 26) with a my-location button: on, it shows the user's
 * location and centres on it, or opens the system location settings when location is off.
 */
public final class CListGMapView extends FrameLayout
{
  /** Runs the toggles the button posts. */
  public final Handler handler = new Handler();
  private BaseActivity activity;
  private MapView mapView;
  private Button myLocationButton;
  private boolean myLocationOn;
  private LocationClient locationClient;

  /** An empty map screen; setData fills it. */
  public CListGMapView(Context context)
  {
    super(context);
  }

  /** Shows the map for the list item names. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.mapView = new MapView(activity);
    addView(this.mapView);
    this.locationClient = new LocationClient(activity);
    this.locationClient.connect();
    this.myLocationButton = new Button(activity);
    this.myLocationButton.setBackgroundResource(R.drawable.locate_off);
    this.myLocationButton.setOnClickListener(new MapOnClickListener(this));
    addView(this.myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
  }

  /** Starts intent from the screen's activity. */
  public void startActivity(Intent intent)
  {
    this.activity.startActivity(intent);
  }

  /** The map. */
  public static GoogleMap getMap(CListGMapView v)
  {
    return v.mapView.getMap();
  }

  /** The my location button. */
  public static View getMyLocationButton(CListGMapView v)
  {
    return v.myLocationButton;
  }

  /** Whether my location on. */
  public static boolean isMyLocationOn(CListGMapView v)
  {
    return v.myLocationOn;
  }

  /** Sets the my location on. */
  public static void setMyLocationOn(CListGMapView v, boolean on)
  {
    v.myLocationOn = on;
  }

  /** Whether a location provider (GPS or network) is on. */
  public static boolean isLocationEnabled(CListGMapView v)
  {
    LocationManager manager = (LocationManager)v.activity.getSystemService(Context.LOCATION_SERVICE);
    return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  /** The location client. */
  public static LocationClient getLocationClient(CListGMapView v)
  {
    return v.locationClient;
  }
}
