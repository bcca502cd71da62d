/*
 * Drives the map, place-card and shake screens: screen dispatches an ActionItem from a bare host
 * and wraps the started intent in an ActivityController. This lets each test choose when setup
 * runs and, for the lifecycle test, step through pause, save, stop and destroy. Marker taps are
 * sent straight to the item overlay at the marker's point. Location is controlled through the
 * shadow LocationManager and the static LocationClient.FIX, and a shake is simulated by a sensor
 * event sent to registered listeners. Types 25, 26 and 27 give CListMapView, CListGMapView and
 * CShakeView.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.MapCardActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGMapView;
import cn.zhui.client3295101.view.CListMapView;
import cn.zhui.client3295101.view.CShakeView;

/** The map screens, the place card and the shake screen against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest
{
  private Activity host;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    host = Robolectric.buildActivity(BaseActivity.class).setup().get();
  }

  /** Dispatches an action of type for source and builds (not yet started) the screen it opens. */
  private ActivityController<BaseActivity> screen(int type, String source)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.sourceId = source;
    ActionDispatcher.dispatch(host, item, null);
    // The controller is returned unstarted so that callers can call setup themselves, with or
    // without a saved Bundle.
    return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity());
  }

  private CListMapView placesMap(ActivityController<BaseActivity> controller) throws Exception
  {
    CListMapView view = (CListMapView)controller.get().contentLayout.getChildAt(0);
    // Markers can be tapped only once the item overlay exists, which is after the places have
    // loaded.
    TestSupport.waitFor(() -> CListMapView.getItemOverlay(view) != null);
    return view;
  }

  /** Taps the map where marker index sits. */
  private void tapMarker(CListMapView view, int index)
  {
    OverlayItem marker = (OverlayItem)CListMapView.getOverlayItems(view).get(index);
    // getMapView is static, so it is the map of the most recently created map screen.
    CListMapView.getItemOverlay(view).onTap(marker.getPoint(), CListMapView.getMapView());
  }

  @Test
  public void markersShowTheirTitleThenOpenTheCardOrTheAction() throws Exception
  {
    ActivityController<BaseActivity> controller = screen(25, "places").setup();
    BaseActivity activity = controller.get();
    CListMapView view = placesMap(controller);
    assertEquals(2, CListMapView.getOverlayItems(view).size());
    // The first tap on a marker shows the popup with its title, and a second tap on the same
    // marker acts on it: marker 0 opens MapCardActivity and marker 1 starts its action with source
    // gallery.
    tapMarker(view, 0);
    assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
    assertEquals("Tea house", ((TextView)CListMapView.getPopupView().findViewById(0x7f0a00d8)).getText().toString());
    tapMarker(view, 0);
    Intent card = shadowOf(activity).getNextStartedActivity();
    assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());

    MapCardActivity cardActivity = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
    // The card fills its fields from a load, so the test waits for the title before checking the
    // address and description.
    TestSupport.waitFor(() -> "Tea house".equals(((TextView)cardActivity.findViewById(R.id.mTitle)).getText().toString()));
    assertEquals("1 Main Street", ((TextView)cardActivity.findViewById(R.id.mAddress)).getText().toString());
    assertEquals("Green tea and cakes", ((TextView)cardActivity.findViewById(R.id.mCopyright)).getText().toString());
    cardActivity.findViewById(R.id.mapcard_content).performClick();
    // Tapping the card content dials the place's phone number.
    Intent dial = shadowOf(cardActivity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:01012345678", dial.getDataString());

    tapMarker(view, 1);
    assertEquals("Book shop", ((TextView)CListMapView.getPopupView().findViewById(0x7f0a00d8)).getText().toString());
    tapMarker(view, 1);
    assertEquals("gallery", ((ActionItem)shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
  }

  @Test
  public void locateButtonFollowsTheUsersLocationOnTheBaiduMap() throws Exception
  {
    BaseActivity activity = screen(25, "places").setup().get();
    CListMapView view = (CListMapView)activity.contentLayout.getChildAt(0);
    CListMapView.getLocateButton(view).performClick();
    // The first click starts the location client and the view records the fix at latitude 39.915;
    // the second click stops the client and clears the locating flag.
    TestSupport.waitFor(() -> CListMapView.getLocationData(view).latitude == 39.915);
    assertTrue(CListMapView.getLocationClient(view).isStarted());
    CListMapView.getLocateButton(view).performClick();
    TestSupport.waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
    assertFalse(CListMapView.isLocating(view));
  }

  @Test
  public void myLocationOnTheGoogleMapAsksForLocationSettingsWhenOff() throws Exception
  {
    LocationManager manager = (LocationManager)host.getSystemService(Context.LOCATION_SERVICE);
    // With both the GPS and network providers off, turning on my location also starts the system
    // location settings screen, while the map's my-location layer is still enabled.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    BaseActivity activity = screen(26, "places").setup().get();
    CListGMapView view = (CListGMapView)activity.contentLayout.getChildAt(0);
    CListGMapView.getMyLocationButton(view).performClick();
    TestSupport.waitFor(() -> CListGMapView.isMyLocationOn(view));
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    assertTrue(CListGMapView.getMap(view).isMyLocationEnabled());
    CListGMapView.getMyLocationButton(view).performClick();
    TestSupport.waitFor(() -> !CListGMapView.isMyLocationOn(view));
    assertFalse(CListGMapView.getMap(view).isMyLocationEnabled());
  }

  @Test
  public void myLocationOnTheGoogleMapTurnsOnBeforeAnyFix() throws Exception
  {
    android.location.Location fix = com.google.android.gms.location.LocationClient.FIX;
    // A null FIX means no location is delivered, and the button must still switch my location on;
    // the static is restored in finally so later tests see the original fix.
    com.google.android.gms.location.LocationClient.FIX = null;
    try
    {
      CListGMapView view = (CListGMapView)screen(26, "places").setup().get().contentLayout.getChildAt(0);
      CListGMapView.getMyLocationButton(view).performClick();
      TestSupport.waitFor(() -> CListGMapView.isMyLocationOn(view));
      assertTrue(CListGMapView.getMap(view).isMyLocationEnabled());
    }
    finally
    {
      com.google.android.gms.location.LocationClient.FIX = fix;
    }
  }

  @Test
  public void mapFollowsTheActivityLifecycle() throws Exception
  {
    ActivityController<BaseActivity> controller = screen(25, "places").setup();
    CListMapView view = (CListMapView)controller.get().contentLayout.getChildAt(0);
    TestSupport.waitFor(() -> CListMapView.getItemOverlay(view) != null);
    Bundle saved = new Bundle();
    // Saving state while paused writes the map zoom, which is 14 for this screen.
    controller.pause().saveInstanceState(saved).resume();
    assertEquals(14, saved.getInt("map_zoom"));
    controller.pause().stop().destroy();
    // After destroy, the shared map view rejects refresh with IllegalStateException; a new screen
    // built with the saved Bundle makes refresh work again.
    assertThrows(IllegalStateException.class, () -> CListMapView.getMapView().refresh());
    screen(25, "places").setup(saved);
    CListMapView.getMapView().refresh();
  }

  @Test
  public void shakeFindsSomethingAndOpensIt() throws Exception
  {
    SensorManager sensors = (SensorManager)host.getSystemService(Context.SENSOR_SERVICE);
    // The shadow SensorManager has no accelerometer until one is added here, and the event below
    // is built from that default sensor.
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    BaseActivity activity = screen(27, "lucky").setup().get();
    CShakeView view = (CShakeView)activity.contentLayout.getChildAt(0);
    // A reading of 30 on x, with gravity on z, is expected to count as a shake; the same event is
    // reused for the second screen.
    android.hardware.SensorEvent event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 30, 0, 9.8f }).build();
    shadowOf(sensors).sendSensorEventToListeners(event);
    TextView result = (TextView)view.getChildAt(1);
    // The lucky source answers with a tea voucher shown in the view's second child; clicking it
    // starts an action with source articles.
    TestSupport.waitFor(() -> "A tea voucher".equals(result.getText().toString()));
    result.performClick();
    assertEquals("articles", ((ActionItem)shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);

    BaseActivity empty = screen(27, "nothing").setup().get();
    shadowOf(sensors).sendSensorEventToListeners(event);
    // For the nothing source the shake ends in an alert whose message is one of the app's string
    // resources.
    TestSupport.waitForAlert();
    assertEquals(empty.getString(0x7f0700df), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }
}
