package cn.zhui.client3295101.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client3295101.BaseActivity;
import unnamed.ActionItem;
import unnamed.HomePageData;
import unnamed.PersonalCenterAdapter;
import unnamed.WeShopApi;

/**
 * A user's personal centre (home page): the header and the tiles. After a tile opened its
 * action the page loads again when it is back in front.
 */
public final class WeShopPersonalCenterView extends ListView
{
  private BaseActivity activity;
  private ActionItem item;
  private PersonalCenterAdapter adapter;
  private boolean refreshNeeded;

  /** Builds it in the given context. */
  public WeShopPersonalCenterView(Context context)
  {
    super(context);
  }

  /** Shows data, the page item opened. */
  public void bind(BaseActivity activity, ActionItem item, HomePageData data)
  {
    this.activity = activity;
    this.item = item;
    this.adapter = new PersonalCenterAdapter(activity, this, data);
    setAdapter(this.adapter);
  }

  /** Whether to load the page again when it is next in front. */
  public static void setRefreshNeeded(WeShopPersonalCenterView v, boolean needed)
  {
    v.refreshNeeded = needed;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    if (!hasFocus || !this.refreshNeeded)
      return;
    this.refreshNeeded = false;
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final HomePageData data = WeShopApi.getHomePageData(activity, item.actionParam, 1, 20);
          if (data.result.success)
            post(new Runnable()
            {
              public void run()
              {
                adapter.setData(data);
              }
            });
        }
        catch (Exception e)
        {
          WeShopApi.logError("PersonalCenter", "reload failed", e);
        }
      }
    }).start();
  }
}
