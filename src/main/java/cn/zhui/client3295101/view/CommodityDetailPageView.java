package cn.zhui.client3295101.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import cn.zhui.client3295101.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CommodityDetail;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.WeShopApi;

/**
 * A commodity's page opened from a content action (viewType 2): loads the commodity's detail for
 * the action's parameters and shows it in a WeShopDetailPageView, with the content page's text as
 * the description.
 */
public class CommodityDetailPageView extends FrameLayout
{
  public CommodityDetailPageView(Context context)
  {
    super(context);
  }

  /** Loads and shows the commodity of item; a failed load is shown with its actions and retry. */
  public void init(final BaseActivity activity, final ActionItem item, final HtmlPage page)
  {
    final LoadingDialog loading = LoadingDialog.create(activity);
    loading.show();
    final Handler handler = new Handler(Looper.getMainLooper());
    new Thread(new Runnable()
    {
      public void run()
      {
        CommodityDetail loaded = null;
        try
        {
          loaded = WeShopApi.loadCommodityDetail(activity, item.actionParam);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        final CommodityDetail detail = loaded;
        handler.post(new Runnable()
        {
          public void run()
          {
            loading.dismiss();
            if (detail == null)
              ActionDispatcher.showError(activity, activity.getString(cn.zhui.client3295101.R.string.network_timeout), null);
            else if (!detail.status.success)
              ActionDispatcher.showError(activity, detail.status.message, detail.status);
            else
            {
              WeShopDetailPageView view = new WeShopDetailPageView(activity);
              addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
              view.setData(activity, detail, page == null ? "" : page.content);
            }
          }
        });
      }
    }).start();
  }
}
