package cn.zhui.client3295101.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.CListMapPauseHandler;
import unnamed.CListMapRestoreHandler;
import unnamed.ListPage;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyListener;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupRunnable;
import unnamed.WeShopApi;

/**
 * The map screen (action type 25, Baidu map): the list's entries with coordinates as markers; a
 * first tap on a marker shows its title, a second opens its place card or default action. The
 * locate button toggles following the user's location. The map follows the activity's lifecycle.
 */
public final class CListMapView extends FrameLayout
{
  private static MapView mapView;
  private static View popupView;
  private final Handler handler = new Handler();
  private BaseActivity activity;
  private ListPage mapData;
  private LocationClient locationClient;
  private MyLocationOverlay locationOverlay;
  private final LocationData locationData = new LocationData();
  private Button locateButton;
  private boolean locating;
  private final ArrayList overlayItems = new ArrayList();
  private MapItemOverlay itemOverlay;
  private int selectedIndex = -1;

  /** An empty map screen; setData fills it. */
  public CListMapView(Context context)
  {
    super(context);
  }

  /** Shows the map, then loads the list item names and marks its entries. */
  public void setData(BaseActivity activity, final ActionItem item)
  {
    this.activity = activity;
    mapView = new MapView(activity);
    addView(mapView);
    this.locationOverlay = new MyLocationOverlay(mapView);
    mapView.getOverlays().add(this.locationOverlay);
    this.locationClient = new LocationClient(activity);
    this.locationClient.registerLocationListener(new MapLocationListener(this));
    this.locateButton = new Button(activity);
    this.locateButton.setBackgroundResource(R.drawable.locate_off);
    this.locateButton.setOnClickListener(new LocationToggleListener(this));
    addView(this.locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT));
    followLifecycle(activity);
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final ListPage state = WeShopApi.loadList(CListMapView.this.activity, item, "", 1, 0, "");
          CListMapView.this.handler.post(new Runnable()
          {
            public void run()
            {
              if (!state.status.success)
              {
                Toast.makeText(CListMapView.this.activity, state.status.message, Toast.LENGTH_SHORT).show();
                return;
              }
              CListMapView.this.mapData = state;
              CListMapView.this.activity.applyState(state);
              new MapSetupRunnable(CListMapView.this).run();
            }
          });
        }
        catch (final Exception e)
        {
          CListMapView.this.handler.post(new Runnable()
          {
            public void run()
            {
              Toast.makeText(CListMapView.this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
    }).start();
  }

  /** Hands the activity's resume, pause, save, restore and destroy to the map's hooks. */
  private void followLifecycle(final BaseActivity host)
  {
    final MapResumeListener resume = new MapResumeListener(this);
    final CListMapPauseHandler pause = new CListMapPauseHandler(this);
    final MapSaveStateListener save = new MapSaveStateListener(this);
    final CListMapRestoreHandler restore = new CListMapRestoreHandler(this);
    final MapDestroyListener destroy = new MapDestroyListener(this);
    host.setSaveCallback(save);
    host.addResumeCallback(resume);
    host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
    {
      public void onActivityCreated(Activity a, Bundle saved)
      {
      }

      public void onActivityPostCreated(Activity a, Bundle saved)
      {
        if (a == host && saved != null)
          restore.restoreMapState(saved);
      }

      public void onActivityStarted(Activity a)
      {
      }

      public void onActivityResumed(Activity a)
      {
      }

      public void onActivityPaused(Activity a)
      {
        if (a == host)
          pause.pauseMap();
      }

      public void onActivityStopped(Activity a)
      {
      }

      public void onActivitySaveInstanceState(Activity a, Bundle out)
      {
      }

      public void onActivityDestroyed(Activity a)
      {
        if (a != host)
          return;
        destroy.onDestroy();
        host.getApplication().unregisterActivityLifecycleCallbacks(this);
      }
    });
  }

  /** The map view. */
  public static MapView getMapView()
  {
    return mapView;
  }

  /** The popup view. */
  public static View getPopupView()
  {
    return popupView;
  }

  /** Sets the popup view. */
  public static void setPopupView(View view)
  {
    popupView = view;
  }

  /** The activity. */
  public static BaseActivity getActivity(CListMapView v)
  {
    return v.activity;
  }

  /** The handler. */
  public static Handler getHandler(CListMapView v)
  {
    return v.handler;
  }

  /** The location client. */
  public static LocationClient getLocationClient(CListMapView v)
  {
    return v.locationClient;
  }

  /** Asks the location client for GPS fixes in Baidu coordinates. */
  public static void applyLocationOption(CListMapView v)
  {
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    option.setCoorType("bd09ll");
    v.locationClient.setLocOption(option);
  }

  /** The location overlay. */
  public static MyLocationOverlay getLocationOverlay(CListMapView v)
  {
    return v.locationOverlay;
  }

  /** The location data. */
  public static LocationData getLocationData(CListMapView v)
  {
    return v.locationData;
  }

  /** The locate button. */
  public static View getLocateButton(CListMapView v)
  {
    return v.locateButton;
  }

  /** Whether locating. */
  public static boolean isLocating(CListMapView v)
  {
    return v.locating;
  }

  /** Sets the locating. */
  public static void setLocating(CListMapView v, boolean locating)
  {
    v.locating = locating;
  }

  /** The map controller. */
  public static MapController getMapController(CListMapView v)
  {
    return mapView.getController();
  }

  /** The loaded page whose entries are marked. */
  public static ListPage getMapData(CListMapView v)
  {
    return v.mapData;
  }

  /** The markers, one per entry with coordinates. */
  public static ArrayList getOverlayItems(CListMapView v)
  {
    return v.overlayItems;
  }

  /** The item overlay. */
  public static MapItemOverlay getItemOverlay(CListMapView v)
  {
    return v.itemOverlay;
  }

  /** Sets the item overlay. */
  public static void setItemOverlay(CListMapView v, MapItemOverlay overlay)
  {
    v.itemOverlay = overlay;
  }

  /** The marker whose popup shows; -1 for none. */
  public static int getSelectedIndex(CListMapView v)
  {
    return v.selectedIndex;
  }

  /** Sets the selected index. */
  public static void setSelectedIndex(CListMapView v, int index)
  {
    v.selectedIndex = index;
  }
}
