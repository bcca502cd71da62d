package cn.zhui.client3295101.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.zhui.client3295101.BaseActivity;

/** A server-defined form (an action group): its fields, command buttons and submit. */
public class ActionView extends LinearLayout
{
  /** Handler of the UI thread, for results of background requests. */
  public final Handler handler = new Handler();
  private BaseActivity activity;

  public ActionView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    if (context instanceof BaseActivity)
      this.activity = (BaseActivity)context;
  }

  /** The activity showing the form. */
  public static BaseActivity getBaseActivity(ActionView view)
  {
    return view.activity;
  }
}
