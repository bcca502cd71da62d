package cn.zhui.client3295101.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticInfo;
import unnamed.LogisticTabClickListener;

/**
 * An order's shipping: a tab per parcel (LogisticTabClickListener loads the chosen one), then the
 * parcel's carrier, number and tracking steps.
 */
public final class WeShopLogisticView extends LinearLayout
{
  private BaseActivity activity;
  private List<ActionItem> tabs;
  private LinearLayout tabBar;
  private LinearLayout tracking;
  private Dialog progress;

  public WeShopLogisticView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /** The screen showing the view. */
  public static BaseActivity getActivity(WeShopLogisticView view)
  {
    return view.activity;
  }

  /** The dialog shown while a parcel loads. */
  public static Dialog getProgressDialog(WeShopLogisticView view)
  {
    return view.progress;
  }

  /** The UI-thread handler of the screen. */
  public static Handler getHandler(WeShopLogisticView view)
  {
    return view.activity.handler;
  }

  /** The position of the selected tab, 0 when none is. */
  public static int getSelectedIndex(WeShopLogisticView view)
  {
    for (int i = 0; i < view.tabs.size(); i++)
      if (view.tabs.get(i).selected)
        return i;
    return 0;
  }

  /** Shows the parcel tabs and the selected parcel's tracking. */
  public void setData(BaseActivity activity, LogisticInfo info)
  {
    this.activity = activity;
    this.tabs = info.tabs;
    this.tabBar = new LinearLayout(activity);
    this.tabBar.setId(R.id.logistic_tabs);
    for (ActionItem tab : info.tabs)
    {
      Button button = new Button(activity);
      button.setText(tab.title);
      button.setOnClickListener(new LogisticTabClickListener(this, info.tabs, tab));
      this.tabBar.addView(button);
    }
    addView(this.tabBar);
    this.tracking = new LinearLayout(activity);
    this.tracking.setOrientation(VERTICAL);
    this.tracking.setId(R.id.logistic_tracking);
    addView(this.tracking);
    markSelected(getSelectedIndex(this));
    showTracking(info);
  }

  /** Marks tab selected among tabs and shows the progress dialog while its tracking loads. */
  public void refresh(List tabs, int selected)
  {
    markSelected(selected);
    this.progress = LoadingDialog.create(this.activity);
    this.progress.show();
  }

  private void markSelected(int selected)
  {
    for (int i = 0; i < this.tabBar.getChildCount(); i++)
      this.tabBar.getChildAt(i).setSelected(i == selected);
  }

  /** Shows a parcel's carrier, number and steps. */
  public void showTracking(LogisticInfo info)
  {
    this.tracking.removeAllViews();
    addLine(info.company + "  " + info.number);
    for (String trace : info.traces)
      addLine(trace);
  }

  private void addLine(String text)
  {
    TextView line = new TextView(this.activity);
    line.setText(text);
    this.tracking.addView(line);
  }
}
