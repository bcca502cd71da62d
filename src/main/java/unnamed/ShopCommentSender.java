package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * The commodity page's comment send button: an empty box only says so; a comment (or reply) is
 * posted on a background thread by ShopCommentPostTask.
 */
public final class ShopCommentSender implements View.OnClickListener
{
  final WeShopDetailPageView view;

  public ShopCommentSender(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public void onClick(View v)
  {
    if (WeShopDetailPageView.getCommentEditText(this.view).getText().toString().trim().length() == 0)
    {
      WeShopDetailPageView.showMessage(this.view, WeShopDetailPageView.getActivity(this.view), this.view.getContext().getString(cn.zhui.client3295101.R.string.comment_empty));
      return;
    }
    new Thread(new ShopCommentPostTask(this)).start();
  }
}
