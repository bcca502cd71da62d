package cn.zhui.client3295101.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.CShakeHolder;
import unnamed.ShakeDialogRunnable;
import unnamed.ShakeResult;
import unnamed.WeShopApi;

/**
 * The shake screen (action type 27): shaking the phone asks the server for a find, shown as a
 * line that opens the find's first action; when nothing is found a dialog says so.
 */
public final class CShakeView extends LinearLayout
{
  private final Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem item;
  private CShakeHolder holder;
  private ShakeDetector shakeDetector;
  private ShakeResult shakeResult;
  private final TextView resultView;
  private boolean loading;

  /** A shake screen; setData starts it. */
  public CShakeView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    TextView hint = new TextView(context);
    hint.setText(R.string.shake_hint);
    addView(hint);
    this.resultView = new TextView(context);
    addView(this.resultView);
  }

  /** Starts listening for shakes for the shake screen item names. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    this.shakeDetector = new ShakeDetector(this);
    this.holder = new CShakeHolder(this);
    this.holder.triggerShake();
  }

  /** Calls the view's shake when the accelerometer reads more than 2.5 g. */
  public static final class ShakeDetector implements SensorEventListener
  {
    private final CShakeView view;

    ShakeDetector(CShakeView view)
    {
      this.view = view;
    }

    /** Starts listening to the accelerometer. */
    public void start()
    {
      SensorManager manager = (SensorManager)this.view.activity.getSystemService(Context.SENSOR_SERVICE);
      manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void onSensorChanged(SensorEvent event)
    {
      float x = event.values[0], y = event.values[1], z = event.values[2];
      if (Math.sqrt(x * x + y * y + z * z) > 2.5 * SensorManager.GRAVITY_EARTH)
        this.view.shake();
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
  }

  /** Asks the server what the shake found, unless a request is running. */
  private void shake()
  {
    if (this.loading)
      return;
    this.loading = true;
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final ShakeResult result = WeShopApi.shake(CShakeView.this.activity, CShakeView.this.item);
          CShakeView.this.handler.post(new Runnable()
          {
            public void run()
            {
              CShakeView.this.loading = false;
              if (!result.status.success || result.actions.isEmpty())
              {
                new ShakeDialogRunnable(CShakeView.this).run();
                return;
              }
              CShakeView.this.shakeResult = result;
              CShakeView.this.resultView.setText(result.title);
              CShakeView.this.holder.showResult(CShakeView.this.resultView);
            }
          });
        }
        catch (final Exception e)
        {
          CShakeView.this.handler.post(new Runnable()
          {
            public void run()
            {
              CShakeView.this.loading = false;
              Toast.makeText(CShakeView.this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
    }).start();
  }

  /** The activity. */
  public static BaseActivity getActivity(CShakeView v)
  {
    return v.activity;
  }

  /** The shake detector. */
  public static ShakeDetector getShakeDetector(CShakeView v)
  {
    return v.shakeDetector;
  }

  /** The last find. */
  public static ShakeResult getShakeResult(CShakeView v)
  {
    return v.shakeResult;
  }
}
