/*
 * Loads the next page of a CListFullView when its list reaches the bottom, showing the footer and
 * starting the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListFullView;

public final class FullViewScrollListener
  implements ScrollCallback
{
  private CListFullView view;

  public FullViewScrollListener(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(int first, int visible, int total)
  {
    // Reached the bottom: load the next page if there is one
    if ((visible < total) && (first + visible == total) && (first != CListFullView.getLastVisibleIndex(this.view)))
    {
      CListFullView.setLastVisibleIndex(this.view, first);
      // The index is recorded before this check. So a bottom reached during a load, or on the last
      // page, is not retried until the first visible index changes.
      if ((CListFullView.getPage(this.view) < CListFullView.getPageCount(this.view)) && (!CListFullView.isLoading(this.view)))
      {
        CListFullView.setClearOnLoad(this.view, false);
        CListFullView.nextPage(this.view);
        CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadTask(this.view)).start();
      }
    }
  }
}
