package unnamed;

import java.io.Serializable;

/**
 * A loaded content page (WeShopApi.loadPage) or detail page (loadDetailPage): the status, the
 * title, the HTML body with its original and web addresses, and for a post its WeiboDetail.
 */
public final class HtmlPage implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult result;
  public String title = "";
  /** The page's HTML body (one page of it). */
  public String content = "";
  /** The page's original address; "" when the page was made by the server. */
  public String orgUrl = "";
  /** The address to open in an outside browser. */
  public String webUrl = "";
  /** The post shown by a detail page; null for other pages. */
  public WeiboDetail weibo;

  public HtmlPage(ApiNode root)
  {
    this.result = LoadResult.of(root);
    this.title = root.getString("Title");
    this.content = root.getString("Content");
    this.orgUrl = root.getString("OrgURL");
    this.webUrl = root.getString("WebURL");
    if (root.has("Weibo"))
      this.weibo = new WeiboDetail(root);
  }
}
