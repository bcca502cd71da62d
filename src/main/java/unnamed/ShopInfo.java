package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's shop as the user centre shows it: name, notice and the goods on show. */
public final class ShopInfo implements Serializable
{
  /** The name. */
  public String name;
  /** The notice. */
  public String notice;
  /** The goods on show. */
  public Goods goods;

  /** The goods of a shop. */
  public static final class Goods implements Serializable
  {
    /** The items. */
    public ArrayList<PersonalCenterEntry> items;
  }

  /** Reads Name, Notice and Goods.Items. */
  public ShopInfo(ApiNode node)
  {
    this.name = node.getString("Name");
    this.notice = node.getString("Notice");
    this.goods = new Goods();
    this.goods.items = PersonalCenterEntry.list(node.getNode("Goods"), "Items");
  }
}
