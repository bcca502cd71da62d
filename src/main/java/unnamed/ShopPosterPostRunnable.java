package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/** Shows a loaded shop poster on the commodity page (main thread). */
final class ShopPosterPostRunnable implements Runnable
{
  private final ShopPosterLoadRunnable task;
  private final ShopPosterResult poster;

  ShopPosterPostRunnable(ShopPosterLoadRunnable task, ShopPosterResult poster)
  {
    this.task = task;
    this.poster = poster;
  }

  @Override
  public void run()
  {
    WeShopDetailPageView.showPoster(this.task.view, this.poster);
  }
}
