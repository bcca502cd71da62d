package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links of HTML-mode pages: plain pages load in place, app links (actiongroup:, actionitems:) run
 * their actions; images load once the page text is in.
 */
final class HtmlWebViewClient extends WebViewClient
{
  private final HtmlModeInitializer initializer;

  HtmlWebViewClient(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    UrlActionResult result = WeShopApi.handleUrl(this.initializer.holder.activity, url);
    if (result.loadInWebView)
      return false;
    if (result.actionType == UrlActionType.ACTIONGROUP)
      WeShopApi.handleUrl(this.initializer.holder.activity, "actionitems:" + result.actionId);
    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    view.getSettings().setBlockNetworkImage(false);
    this.initializer.holder.activity.title = String.valueOf(view.getTitle());
    super.onPageFinished(view, url);
  }
}
