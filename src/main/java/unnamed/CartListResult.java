package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shopping cart (WsShopCartList, and the answer of every cart command): its rows, whether all
 * are checked, the select-all command (type 260), the total of the checked rows and the settle
 * action that confirms an order of them.
 */
public final class CartListResult implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public ArrayList<CartItem> items = new ArrayList<CartItem>();
  public boolean allChecked;
  public Price total;
  public ActionItem checkAllAction;
  public ActionItem settleAction;

  public CartListResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Items"))
      this.items.add(new CartItem(node));
    this.allChecked = root.getBoolean("AllChecked");
    this.total = new Price(root.getString("Total"));
    this.checkAllAction = new ActionItem(root.getNode("CheckAllAction"));
    this.settleAction = new ActionItem(root.getNode("SettleAction"));
  }

  /** One cart row: a commodity, its count, whether it is checked for settling, its commands. */
  public static final class CartItem implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String name;
    public String spec;
    public Price price;
    public int count;
    public boolean checked;
    public ArrayList<ActionItem> actions;

    public CartItem(ApiNode node)
    {
      this.name = node.getString("Name");
      this.spec = node.getString("Spec");
      this.price = new Price(node.getString("Price"));
      this.count = node.getInt("Count");
      this.checked = node.getBoolean("Checked");
      this.actions = ActionItem.list(node, "Actions");
    }
  }
}
