package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Posts the typed comment (a reply when a comment's reply icon was used) and hands the answer to
 * the page: ShopCommentAddRunnable on success, ShopCommentFailRunnable with the message otherwise.
 */
final class ShopCommentPostTask implements Runnable
{
  final ShopCommentSender sender;

  ShopCommentPostTask(ShopCommentSender sender)
  {
    this.sender = sender;
  }

  @Override
  public void run()
  {
    WeShopDetailPageView view = this.sender.view;
    try
    {
      EvaluateResult result = WeShopApi.addCommodityComment(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getShopDetail(view).id,
          WeShopDetailPageView.getCommentEditText(view).getText().toString(), WeShopDetailPageView.getReplyUserId(view), WeShopDetailPageView.getReplyCommentId(view));
      if (result.status.success)
        WeShopDetailPageView.getHandler(view).post(new ShopCommentAddRunnable(this, result));
      else
        WeShopDetailPageView.getHandler(view).post(new ShopCommentFailRunnable(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
