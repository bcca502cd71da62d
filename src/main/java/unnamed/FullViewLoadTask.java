/*
 * Runs on a background thread to fetch the current list page for a CListFullView and store it in
 * the view. A failed status is posted to the view's handler as a FullViewPostLoadTask, and success
 * goes to showResult. An exception clears the loading flag and posts a ShowErrorTask.
 */
package unnamed;

import cn.zhui.client3295101.view.CListFullView;

public final class FullViewLoadTask
  implements Runnable
{
  /**
   * Package-visible so FullViewPostLoadTask can reach the view through its parent.
   */
  final CListFullView view;

  public FullViewLoadTask(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    CListFullView.setLoading(this.view, true);
    try
    {
      CListFullView.setListPage(this.view, WeShopApi.loadList(CListFullView.getHostActivity(this.view), CListFullView.getSource(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.getExtraParam(this.view)));
      CListFullView.setFirstLoad(this.view, false);
      if (!CListFullView.getListPage(this.view).status.success) {
        LoadResult status = CListFullView.getListPage(this.view).status;
        String text = CListFullView.getListPage(this.view).status.message;
        CListFullView.getHandler(this.view).post(new FullViewPostLoadTask(this, status, text));
      }
      else {
        CListFullView.showResult(this.view);
      }
    }
    catch (Exception e)
    {
      CListFullView.setLoading(this.view, false);
      CListFullView.getHandler(this.view).post(new ShowErrorTask(this, e));
    }
  }
}
