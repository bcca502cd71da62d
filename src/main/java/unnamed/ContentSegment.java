package unnamed;

import java.io.Serializable;

/** One piece of a post's text. */
public final class ContentSegment implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String text;

  public ContentSegment(ApiNode node)
  {
    this.text = node.getString("Text");
  }
}
