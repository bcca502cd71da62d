package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user centre's data: the user, whether the account row is hidden, and the blocks shown
 * (shop, menu, banner, item detail, extra block), each null when the server sends none.
 */
public final class ShopUserInfo implements Serializable
{
  /** The user. */
  public User user;
  /** "1" hides the account row of the options list, "0" shows it. */
  public String hideAccount;
  /** The shop. */
  public Block shop;
  /** The menu. */
  public Block menu;
  /** The banner. */
  public Block banner;
  /** The item detail. */
  public Block itemDetail;
  /** The extra block. */
  public Block extraBlock;

  /** The user's profile. */
  public static final class User implements Serializable
  {
    /** The uid. */
    public int uid;
    /** The name. */
    public String name;
    /** The phone. */
    public String phone;
    /** The avatar url. */
    public String avatarUrl;
  }

  /** A block of the page: title, image, its own action, entries and (for the shop) the shop. */
  public static final class Block implements Serializable
  {
    /** The title. */
    public String title;
    /** The image. */
    public String image;
    /** The action. */
    public ActionItem action;
    /** The entries. */
    public ArrayList<PersonalCenterEntry> entries;
    /** The shop itself; only the shop block has it. */
    public ShopInfo shopData;
  }

  /** Reads User, HideAccount and the blocks. */
  public ShopUserInfo(ApiNode node)
  {
    ApiNode u = node.getNode("User");
    this.user = new User();
    this.user.uid = u.getInt("UID");
    this.user.name = u.getString("UserName");
    this.user.phone = u.getString("Phone");
    this.user.avatarUrl = u.getString("Avatar");
    this.hideAccount = node.getString("HideAccount");
    this.shop = block(node, "Shop");
    this.menu = block(node, "Menu");
    this.banner = block(node, "Banner");
    this.itemDetail = block(node, "ItemDetail");
    this.extraBlock = block(node, "ExtraBlock");
  }

  private static Block block(ApiNode parent, String key)
  {
    if (!parent.has(key))
      return null;
    ApiNode node = parent.getNode(key);
    Block block = new Block();
    block.title = node.getString("Title");
    block.image = node.getString("Image");
    block.action = new ActionItem(node.getNode("Action"));
    block.entries = PersonalCenterEntry.list(node, "Entries");
    if (node.has("ShopData"))
      block.shopData = new ShopInfo(node.getNode("ShopData"));
    return block;
  }
}
