package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of friend dynamics: what the user's friends posted, newest first. */
public final class FriendDynamicResult implements Serializable
{
  public LoadResult status;
  public ArrayList<Dynamic> items = new ArrayList<Dynamic>();
  public int currentPage;
  public int pageCount;

  /** One friend's post. */
  public static final class Dynamic implements Serializable
  {
    public int uid;
    public String nickname;
    public String avatarUrl;
    public String time;
    public String content;
    /** The post's state when it has no images (e.g. "Reposted"). */
    public String state;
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
