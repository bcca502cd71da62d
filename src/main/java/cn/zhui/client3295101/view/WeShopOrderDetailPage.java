/*
 * Renders one order and, when it allows a dispute, a button that opens the dispute screen with
 * request code 60234. setData clears and rebuilds the whole page, so it serves both the first
 * display and later refreshes. The result listener it registers on the activity reacts to result
 * code 60235. It loads the order again from detail.params on a worker thread and calls setData
 * with the new data on the activity's handler.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.WeShopArgueActivity;
import unnamed.ActivityResultListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.WeShopApi;

/**
 * One order: number and status, its item rows and summary (OrderDetailAdapter), and a dispute
 * button when the order allows one; after a dispute (result 60235) the order is loaded again.
 */
public final class WeShopOrderDetailPage extends LinearLayout
{
  public WeShopOrderDetailPage(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /** Shows the order; again after a dispute. */
  public void setData(final BaseActivity activity, final OrderDetailData detail)
  {
    // Clearing first lets setData run again after a reload without stacking a second copy of the
    // page.
    removeAllViews();
    TextView head = new TextView(activity);
    head.setId(R.id.order_status);
    head.setText(detail.orderNo + "  " + detail.statusText);
    addView(head);
    OrderDetailAdapter adapter = new OrderDetailAdapter(this, activity, detail);
    // Adapter rows are added as plain children rather than through a ListView, so each row is
    // built once, with no view reuse.
    for (int i = 0; i < adapter.getCount(); i++)
      addView(adapter.getView(i, null, this));
    if (!detail.canArgue)
      return;
    Button argue = new Button(activity);
    argue.setId(R.id.order_argue);
    argue.setText(R.string.order_argue);
    argue.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        activity.startActivityForResult(new Intent(activity, WeShopArgueActivity.class).putExtra("Order", detail), 60234);
      }
    });
    addView(argue);
    // The listener is registered only when a dispute is possible.
    activity.setActivityResultListener(new ActivityResultListener()
    {
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        // Only the result code is checked, not the request code.
        if (resultCode == 60235)
          reload(activity, detail.params);
      }
    });
  }

  private void reload(final BaseActivity activity, final String params)
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final OrderDetailData detail = WeShopApi.loadOrderDetail(activity, params);
          // A failed status leaves the current page on screen unchanged.
          if (detail.status.success)
            activity.handler.post(new Runnable()
            {
              public void run()
              {
                setData(activity, detail);
              }
            });
        }
        catch (Exception e)
        {
          WeShopApi.logError("WeShopOrderDetailPage", params, e);
        }
      }
    }).start();
  }
}
