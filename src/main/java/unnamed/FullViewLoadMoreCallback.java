/*
 * Adapts LoadListener.retry to CListFullView.retryLoad for the view it was built with.
 */
package unnamed;

import cn.zhui.client3295101.view.CListFullView;

public final class FullViewLoadMoreCallback
  implements LoadListener
{
  private CListFullView view;

  public FullViewLoadMoreCallback(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void retry()
  {
    CListFullView.retryLoad(this.view);
  }
}
