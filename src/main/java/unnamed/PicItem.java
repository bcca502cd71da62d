package unnamed;

import java.io.Serializable;

/** A buyer's thumbnail on the commodity page: whose home page it opens, and its picture. */
public final class PicItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  /** The user (hpUid) whose home page a tap opens. */
  public int userId;
  public String imageUrl;

  public PicItem(ApiNode node)
  {
    this.userId = node.getInt("UserID");
    this.imageUrl = node.getString("Image");
  }
}
