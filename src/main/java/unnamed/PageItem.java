package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a native module page: title, summary (HTML), image and the actions it opens, with
 * its row content (text, article or image-text). All strings are non-null.
 */
public final class PageItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String title;
  public String summary;
  public String imageUrl;
  /** Height to width ratio of the image (0 = unknown). */
  public float imageRatio;
  public ArrayList<ActionItem> actions;
  public Content content;

  /** Reads an item: Title, Summary, ImageUrl, ImageRatio, Actions, Content. */
  public PageItem(ApiNode node)
  {
    this.title = node.getString("Title");
    this.summary = node.getString("Summary");
    this.imageUrl = node.getString("ImageUrl");
    this.imageRatio = (float)node.getDouble("ImageRatio");
    this.actions = ActionItem.list(node, "Actions");
    this.content = new Content(node.getNode("Content"));
  }

  /** The row content: Type 1 text, 2 article, 3 image-text, other simple. */
  public static final class Content implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public int type;
    /** The article of a type 2 row, else null. */
    public Article article;
    /** The image-text of a type 3 row, else null. */
    public ImageText imageText;

    Content(ApiNode node)
    {
      this.type = node.getInt("Type");
      this.article = node.has("Article") ? new Article(node.getNode("Article")) : null;
      this.imageText = node.has("ImageText") ? new ImageText(node.getNode("ImageText")) : null;
    }
  }

  /** An article (a post) or the article it quotes. */
  public static final class Article implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String userName;
    public String subText;
    public String text;
    public int commentCount;
    public int repostCount;
    public String avatarUrl;
    public String imageUrl;
    /** The quoted article, or null. */
    public Article quoted;

    Article(ApiNode node)
    {
      this.userName = node.getString("UserName");
      this.subText = node.getString("SubText");
      this.text = node.getString("Text");
      this.commentCount = node.getInt("CommentCount");
      this.repostCount = node.getInt("RepostCount");
      this.avatarUrl = node.getString("AvatarUrl");
      this.imageUrl = node.getString("ImageUrl");
      this.quoted = node.has("Quoted") ? new Article(node.getNode("Quoted")) : null;
    }
  }

  /** An image with title, subtitle and caption. */
  public static final class ImageText implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String title;
    public String subtitle;
    public String caption;
    public String imageUrl;

    ImageText(ApiNode node)
    {
      this.title = node.getString("Title");
      this.subtitle = node.getString("Subtitle");
      this.caption = node.getString("Caption");
      this.imageUrl = node.getString("ImageUrl");
    }
  }
}
