package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of friend dynamics: what the user's friends posted, newest first. */
public final class FriendDynamicResult implements Serializable
{
  /** The status. */
  public LoadResult status;
  /** The items. */
  public ArrayList<Dynamic> items = new ArrayList<Dynamic>();
  /** The current page. */
  public int currentPage;
  /** The page count. */
  public int pageCount;

  /** One friend's post. */
  public static final class Dynamic implements Serializable
  {
    /** The uid. */
    public int uid;
    /** The nickname. */
    public String nickname;
    /** The avatar url. */
    public String avatarUrl;
    /** The time. */
    public String time;
    /** The content. */
    public String content;
    /** The post's state when it has no images (e.g. "Reposted"). */
    public String state;
    /** The praise count. */
    public int praiseCount;
    /** The post's images (ImageReference); empty for a text post. */
    public ArrayList<ImageReference> images = new ArrayList<ImageReference>();
  }

  /** Reads StatusInfo, Items[{UID, NickName, Avatar, Time, Content, State, Praise, Images}] and PageInfo. */
  public FriendDynamicResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Items"))
    {
      Dynamic d = new Dynamic();
      d.uid = node.getInt("UID");
      d.nickname = node.getString("NickName");
      d.avatarUrl = node.getString("Avatar");
      d.time = node.getString("Time");
      d.content = node.getString("Content");
      d.state = node.getString("State");
      d.praiseCount = node.getInt("Praise");
      for (ApiNode image : node.getList("Images"))
        d.images.add(new ImageReference(image));
      this.items.add(d);
    }
    this.currentPage = root.getNode("PageInfo").getInt("CurrentPage");
    this.pageCount = root.getNode("PageInfo").getInt("PageCount");
  }
}
