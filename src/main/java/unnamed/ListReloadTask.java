package unnamed;

import cn.zhui.client3295101.view.CListView;

/**
 * Loads the plain list again from page 1 after a screen it opened returned.
 */
final class ListReloadTask implements Runnable
{
  private final ListActivityResultListener listener;

  ListReloadTask(ListActivityResultListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    CListView.reload(this.listener.listView, CListView.getActivity(this.listener.listView));
  }
}
