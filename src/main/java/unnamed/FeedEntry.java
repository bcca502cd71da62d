package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a content list: picture, title and description, an optional commodity card, a place
 * on the map and the actions it offers.
 */
public final class FeedEntry implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String imageUrl;
  public String title;
  public String description;
  /** The commodity card; null for a plain entry. */
  public Extension extension;
  public Detail detail;
  public ArrayList actions;

  FeedEntry(ApiNode node)
  {
    this.imageUrl = node.getString("ImageUrl");
    this.title = node.getString("Title");
    this.description = node.getString("Description");
    if (node.has("Extension"))
      this.extension = new Extension(node.getNode("Extension"));
    this.detail = new Detail(node.getNode("MapItem"));
    this.actions = ActionItem.list(node, "Actions");
  }

  /** The action a tap opens: the first marked default, else the first; null when none. */
  public ActionItem defaultAction()
  {
    if (this.actions.isEmpty())
      return null;
    for (Object action : this.actions)
      if (((ActionItem)action).isDefault)
        return (ActionItem)action;
    return (ActionItem)this.actions.get(0);
  }

  /** What kind of card the entry shows: type 1 is a commodity. */
  public static final class Extension implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public int type;
    public Commodity commodity;

    Extension(ApiNode node)
    {
      this.type = node.getInt("Type");
      this.commodity = new Commodity(node.getNode("Commodity"));
    }
  }

  /** A commodity card: picture, name, price and the struck-through original price. */
  public static final class Commodity implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String imageUrl;
    public String name;
    public String price;
    public String originalPrice;

    Commodity(ApiNode node)
    {
      this.imageUrl = node.getString("ImageUrl");
      this.name = node.getString("Name");
      this.price = node.getString("Price");
      this.originalPrice = node.getString("OriginalPrice");
    }
  }

  /** The entry's details: its place. */
  public static final class Detail implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public MapItem mapItem;

    Detail(ApiNode node)
    {
      this.mapItem = new MapItem(node);
    }
  }
}
