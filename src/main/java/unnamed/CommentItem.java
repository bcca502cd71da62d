package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment or reply: who wrote it and when, its text and pictures, its likes, and whether the
 * viewer may delete it.
 */
public final class CommentItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long commentId;
  /** The writer, as the one a reply goes to. */
  public int replyUserId;
  /** The writer's home page user id (a tap on the avatar opens it; 0 = none). */
  public int hpUid;
  public String nickname;
  public String avatarUrl;
  public String time;
  public String content;
  /** 0 no opinion, 1 bad, other good. */
  public int likeType;
  /** 0 no badge, 1 diamond, other VIP. */
  public int vipLevel;
  public int approveCount;
  public boolean deletable;
  /** The pictures (ImageReference). */
  public ArrayList<ImageReference> images = new ArrayList<ImageReference>();

  public CommentItem(ApiNode node)
  {
    this.commentId = node.getLong("ID");
    this.replyUserId = node.getInt("UserID");
    this.hpUid = this.replyUserId;
    this.nickname = node.getString("Nickname");
    this.avatarUrl = node.getString("Avatar");
    this.time = node.getString("Time");
    this.content = node.getString("Content");
    this.likeType = node.getInt("LikeType");
    this.vipLevel = node.getInt("VipLevel");
    this.approveCount = node.getInt("ApproveCount");
    this.deletable = node.getBoolean("CanDelete");
    for (ApiNode image : node.getList("Images"))
      this.images.add(new ImageReference(image));
  }
}
