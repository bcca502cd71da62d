/*
 * Shows one shop's goods in a list, two per row, with a refresh button placed in the activity's
 * title bar. setData must run first: it stores the activity and action item, builds the list and
 * the button, and starts the first load. refresh fetches the goods on a new thread and posts the
 * outcome to the main-thread handler. There, show either reports an error or pairs up the goods
 * and hands them to the adapter. The adapter is built on the first successful load and refilled on
 * later ones, so the list keeps the same adapter across refreshes.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ShopGoodsResult;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopItemPair;
import unnamed.WeShopApi;

/**
 * A shop's home (action 200010, "&shopId=N"): its goods two to a row; a cell opens the goods, the
 * title bar's refresh loads the list again.
 */
public final class WeShopShopHomeView extends LinearLayout
{
  /**
   * Bound to the main looper so worker results and refresh clicks are handled on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private ActionItem item;
  private ListView list;
  /**
   * Null until the first successful load; show uses that to choose between creating and refilling.
   */
  private ShopHomeAdapter adapter;

  /** An empty shop home; setData fills it. */
  public WeShopShopHomeView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /** Shows the shop of item and loads its goods. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.item = item;
    this.list = new ListView(activity);
    this.list.setId(R.id.shop_home_list);
    addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    Button refresh = new Button(activity);
    refresh.setId(R.id.shop_home_refresh);
    refresh.setText(R.string.refresh);
    // The click posts a ShopHomeRefreshTask to the handler rather than loading directly.
    refresh.setOnClickListener(v -> this.handler.post(new ShopHomeRefreshTask(this)));
    activity.setTitleBar(item.title, refresh);
    // Starts the first load at once; the list stays empty until it returns.
    refresh(this);
  }

  /** The width the rows share between their two cells. */
  public static int getContentWidth(WeShopShopHomeView v)
  {
    // Reads the activity's screenWidth, so setData must have run.
    return v.activity.screenWidth;
  }

  /** Loads the shop's goods in the background and shows them two to a row. */
  public static void refresh(final WeShopShopHomeView v)
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        // Stays null when the call throws; the posted check reports that as a network timeout.
        ShopGoodsResult loaded = null;
        try
        {
          // The item's actionParam is passed through as the request parameters.
          loaded = WeShopApi.loadShopGoods(v.activity, v.item.actionParam);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        final ShopGoodsResult result = loaded;
        v.handler.post(new Runnable()
        {
          public void run()
          {
            // Three outcomes: an exception (null), a server failure reported with its own message,
            // or success.
            if (result == null)
              ActionDispatcher.showError(v.activity, v.activity.getString(R.string.network_timeout), null);
            else if (!result.status.success)
              ActionDispatcher.showError(v.activity, result.status.message, result.status);
            else
              show(v, result);
          }
        });
      }
    }).start();
  }

  private static void show(WeShopShopHomeView v, ShopGoodsResult result)
  {
    // The title from the response replaces the item title that setData put in the title bar.
    v.activity.setTitleText(result.title);
    ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
    // Steps by two: five goods give the pairs (0,1), (2,3) and (4,null), so an odd count leaves
    // the last second cell null, and no goods give no rows.
    for (int i = 0; i < result.goods.size(); i += 2)
    {
      ShopItemPair pair = new ShopItemPair(v);
      pair.first = result.goods.get(i);
      pair.second = i + 1 < result.goods.size() ? result.goods.get(i + 1) : null;
      pairs.add(pair);
    }
    // The first successful load attaches a new adapter; later loads swap the items and notify, so
    // the list keeps its adapter.
    if (v.adapter == null)
    {
      v.adapter = new ShopHomeAdapter(v, v.activity, pairs);
      v.list.setAdapter(v.adapter);
    }
    else
    {
      v.adapter.setItems(pairs);
      v.adapter.notifyDataSetChanged();
    }
  }
}
