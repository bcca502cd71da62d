package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post's detail: the post, one page each of its promotes (reposts) and comments, and the
 * comment and reply actions when the post takes them.
 */
public final class WeiboDetail implements Serializable
{
  private static final long serialVersionUID = 1L;
  public WeiboItem weibo;
  public WeiboList promotes;
  public WeiboList comments;
  public ActionItem commentAction;
  public ActionItem replyAction;

  public WeiboDetail(ApiNode root)
  {
    this.weibo = new WeiboItem(root.getNode("Weibo"));
    this.promotes = new WeiboList(root.getNode("Promotes"));
    this.comments = new WeiboList(root.getNode("Comments"));
    if (root.has("CommentAction"))
      this.commentAction = new ActionItem(root.getNode("CommentAction"));
    if (root.has("ReplyAction"))
      this.replyAction = new ActionItem(root.getNode("ReplyAction"));
  }

  /** One page of promotes or comments; nextPage is null when there are no more. */
  public static final class WeiboList implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public ArrayList<WeiboItem> items = new ArrayList<WeiboItem>();
    public String nextPage;

    public WeiboList(ApiNode node)
    {
      for (ApiNode item : node.getList("Items"))
        this.items.add(new WeiboItem(item));
      if (node.getInt("NextPage") > 0)
        this.nextPage = node.getString("NextPage");
    }
  }
}
