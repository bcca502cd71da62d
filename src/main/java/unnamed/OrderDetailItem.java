package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of an order's detail: a commodity line with up to two actions, or, without commodityId,
 * the order's summary row.
 */
public final class OrderDetailItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  /** Null for the summary row. */
  public Long commodityId;
  public String iconPath;
  public String shopName;
  public String name;
  public String specification;
  public Price amount;
  public int quantity;
  public List<ActionItem> actions = new ArrayList<ActionItem>();
  /** What a tap on the row opens (the commodity); may be null. */
  public ActionItem action;

  /** Parses a commodity line; a null node makes the summary row. */
  OrderDetailItem(ApiNode node)
  {
    if (node == null)
      return;
    this.commodityId = Long.valueOf(node.getLong("CommodityID"));
    this.iconPath = node.getString("Icon");
    this.shopName = node.getString("Shop");
    this.name = node.getString("Name");
    this.specification = node.getString("Spec");
    this.amount = new Price(node.getString("Amount"));
    this.quantity = node.getInt("Quantity");
    this.actions = ActionItem.list(node, "Actions");
    if (node.has("Action"))
      this.action = new ActionItem(node.getNode("Action"));
  }
}
