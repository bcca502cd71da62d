/*
 * Implements Loadable by handing the grid view's current data to its grid adapter's update method
 * whenever onLoad is called.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGridImgTxtView;

public final class GridReloadCallback
  implements Loadable
{
  private CListGridImgTxtView view;

  public GridReloadCallback(CListGridImgTxtView view)
  {
    this.view = view;
  }

  @Override
  public final void onLoad()
  {
    CListGridImgTxtView.getGridAdapter(this.view).update(CListGridImgTxtView.getGridData(this.view));
  }
}
