package cn.zhui.client3295101.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that loads page after page; it knows when the last page is in.
 */
public class XListView extends ListView
{
  /** Set once the last page has loaded, so no more pages are asked for. */
  public boolean isLastPage;

  public XListView(Context context)
  {
    super(context);
  }

  /** Asks the owner for the next page; the owner sets its own load-more behaviour. */
  public void startLoadMore()
  {
  }
}
