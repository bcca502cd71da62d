package cn.zhui.client3295101;

import unnamed.WeShopApi;

/** The `zhuievent` object of HTML-mode pages: lets a page's script run an app link. */
public final class JavascriptInterface
{
  private final HtmlModeActivity activity;

  public JavascriptInterface(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /** Runs an app link such as "actionitems:7" on the UI thread. */
  @android.webkit.JavascriptInterface
  public void runAction(final String url)
  {
    this.activity.handler.post(new Runnable()
    {
      public void run()
      {
        WeShopApi.handleUrl(activity, url);
      }
    });
  }
}
