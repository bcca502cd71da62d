/*
 * Forwards LoadListener.retry to CListGridImgTxtView.retryLoad for the grid view it was built
 * with.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGridImgTxtView;

public final class GridRetryCallback
  implements LoadListener
{
  private CListGridImgTxtView view;

  public GridRetryCallback(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void retry()
  {
    CListGridImgTxtView.retryLoad(this.view);
  }
}
