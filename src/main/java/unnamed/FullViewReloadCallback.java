/*
 * Implements Loadable by asking the CListFullView to refresh its list whenever onLoad is called.
 */
package unnamed;

import cn.zhui.client3295101.view.CListFullView;

public final class FullViewReloadCallback
  implements Loadable
{
  private CListFullView view;

  public FullViewReloadCallback(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onLoad()
  {
    CListFullView.refreshList(this.view);
  }
}
