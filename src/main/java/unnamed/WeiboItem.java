package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post, repost or comment: its author, text segments, image, the post it forwards, counts and
 * time. headerText is "" except on the load-more row (HeaderItem).
 */
public class WeiboItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public Author author;
  public ArrayList<ContentSegment> contents = new ArrayList<ContentSegment>();
  public Image image;
  public WeiboItem forwarded;
  public int promoteCount;
  public int commentCount;
  public String time = "";
  public String headerText = "";

  protected WeiboItem()
  {
  }

  public WeiboItem(ApiNode node)
  {
    this.author = new Author(node.getNode("Author"));
    for (ApiNode segment : node.getList("Contents"))
      this.contents.add(new ContentSegment(segment));
    if (node.has("Image"))
      this.image = new Image(node.getNode("Image"));
    if (node.has("Forwarded"))
      this.forwarded = new WeiboItem(node.getNode("Forwarded"));
    this.promoteCount = node.getInt("PromoteCount");
    this.commentCount = node.getInt("CommentCount");
    this.time = node.getString("Time");
  }

  /** Who wrote it; action opens the author's profile. */
  public static final class Author implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String name;
    public String avatarUrl;
    public ActionItem action;

    Author(ApiNode node)
    {
      this.name = node.getString("Name");
      this.avatarUrl = node.getString("AvatarUrl");
      if (node.has("Action"))
        this.action = new ActionItem(node.getNode("Action"));
    }
  }

  /** An image of a post. */
  public static final class Image implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String url;

    Image(ApiNode node)
    {
      this.url = node.getString("Url");
    }
  }
}
