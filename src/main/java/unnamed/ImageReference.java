package unnamed;

import java.io.Serializable;

/** An image of a comment or post: the thumbnail URL and the source id the image viewer opens. */
public final class ImageReference implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String imageUrl;
  public String sourceId;

  /** Reads ImageUrl and SourceID. */
  public ImageReference(ApiNode node)
  {
    this.imageUrl = node.getString("ImageUrl");
    this.sourceId = node.getString("SourceID");
  }
}
