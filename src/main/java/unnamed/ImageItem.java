package unnamed;

import java.io.Serializable;

/**
 * A picture of a content list; param is the query part that loads its children.
 */
public final class ImageItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String imageUrl;
  public String param;

  ImageItem(ApiNode node)
  {
    this.imageUrl = node.getString("ImageUrl");
    this.param = node.getString("Param");
  }
}
