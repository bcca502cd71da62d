package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One comment: who wrote it and when, its text and pictures, and whether the viewer may delete it. */
public final class CommentItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long commentId;
  /** The writer; a reply goes to them and a tap on the avatar opens their home page. */
  public int userId;
  public String nickname;
  public String avatarUrl;
  public String time;
  public String content;
  /** 0 no opinion, 1 bad, other good. */
  public int likeType;
  public boolean canDelete;
  /** The pictures (ImageReference). */
  public ArrayList<ImageReference> images = new ArrayList<ImageReference>();

  public CommentItem(ApiNode node)
  {
    this.commentId = node.getLong("ID");
    this.userId = node.getInt("UserID");
    this.nickname = node.getString("Nickname");
    this.avatarUrl = node.getString("Avatar");
    this.time = node.getString("Time");
    this.content = node.getString("Content");
    this.likeType = node.getInt("LikeType");
    this.canDelete = node.getBoolean("CanDelete");
    for (ApiNode image : node.getList("Images"))
      this.images.add(new ImageReference(image));
  }
}
