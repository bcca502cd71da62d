/*
 * Loads the next page of a grid when it is scrolled to the bottom, showing the loading dialog and
 * running the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3295101.view.CListGridImgTxtView;

public final class FullGridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView view;

  public FullGridScrollListener(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(AbsListView list, int first, int visible, int total)
  {
    // Take 20 rows with 8 visible from index 12: 12+8=20, so this triggers. Recording first stops
    // the same position firing again. A load also needs page below pageCount and no load running.
    if ((visible < total) && (first + visible == total) && (first != CListGridImgTxtView.getLastVisibleIndex(this.view)) && (CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view)) && (!CListGridImgTxtView.isLoading(this.view)))
    {
      CListGridImgTxtView.setLastVisibleIndex(this.view, first);
      CListGridImgTxtView.setClearOnLoad(this.view, false);
      CListGridImgTxtView.nextPage(this.view);
      CListGridImgTxtView.getLoadingDialog(this.view).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView list, int scrollState)
  {
  }
}
