package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's home page (personal centre): the profile header and the tiles, two to a row. */
public final class HomePageData implements Serializable
{
  /** The result. */
  public LoadResult result;
  /** The uid. */
  public int uid;
  /** The nickname. */
  public String nickname;
  /** The avatar url. */
  public String avatarUrl;
  /** The level. */
  public String level;
  /** The points. */
  public String points;
  /** The phone. */
  public String phone;
  /** Banner images (ImageReference). */
  public ArrayList<ImageReference> banners = new ArrayList<ImageReference>();
  /** The entries. */
  public ArrayList<PersonalCenterEntry> entries;

  /** Reads StatusInfo, User{UID, NickName, Avatar, Level, Points, Phone}, Banners and Entries. */
  public HomePageData(ApiNode root)
  {
    this.result = LoadResult.of(root);
    ApiNode user = root.getNode("User");
    this.uid = user.getInt("UID");
    this.nickname = user.getString("NickName");
    this.avatarUrl = user.getString("Avatar");
    this.level = user.getString("Level");
    this.points = user.getString("Points");
    this.phone = user.getString("Phone");
    for (ApiNode banner : root.getList("Banners"))
      this.banners.add(new ImageReference(banner));
    this.entries = PersonalCenterEntry.list(root, "Entries");
  }
}
