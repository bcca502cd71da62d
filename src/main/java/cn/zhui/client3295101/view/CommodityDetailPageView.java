package cn.zhui.client3295101.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3295101.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPage;

/**
 * Placeholder of the shop area's commodity detail page (ContentLoadTask viewType 2): only the
 * members ContentLoadTask calls, until that area's class replaces this one.
 */
public class CommodityDetailPageView extends LinearLayout
{
  public CommodityDetailPageView(Context context)
  {
    super(context);
  }

  public void a(BaseActivity activity, ActionItem item, HtmlPage page)
  {
  }
}
