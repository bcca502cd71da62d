package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment or reply: who wrote it (name, avatar, level, home page), when, the text and images,
 * its likes, and whether the user may delete it.
 */
public final class CommentItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public long commentId;
  public String nickname = "";
  /** The writer, as the target of a reply. */
  public long replyUserId;
  /** The writer's home page user id (0 = none). */
  public long hpUid;
  public int approveCount;
  public String avatarUrl = "";
  public ArrayList<ImageReference> images = new ArrayList<ImageReference>();
  /** 0 none, 1 diamond, other VIP. */
  public int vipLevel;
  /** A rating: 0 none, 1 bad, other good. */
  public int likeType;
  public String time = "";
  public String content = "";
  public boolean deletable;

  public CommentItem(ApiNode node)
  {
    this.commentId = node.getLong("CommentID");
    this.nickname = node.getString("NickName");
    this.replyUserId = node.getLong("UserID");
    this.hpUid = node.getLong("HpUid");
    this.approveCount = node.getInt("ApproveCount");
    this.avatarUrl = node.getString("AvatarUrl");
    for (ApiNode image : node.getList("Images"))
      this.images.add(new ImageReference(image));
    this.vipLevel = node.getInt("VipLevel");
    this.likeType = node.getInt("LikeType");
    this.time = node.getString("Time");
    this.content = node.getString("Content");
    this.deletable = node.getBoolean("Deletable");
  }
}
