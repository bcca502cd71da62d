package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order to confirm, or the order just submitted (WsOrderConfirm): its lines, receiver and
 * total, and the button's action (submit when confirming; pay once submitted, when orderNo is set).
 */
public final class SubmitResult implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public ArrayList<CartListResult.CartItem> items = new ArrayList<CartListResult.CartItem>();
  public String receiver;
  public Price total;
  public String orderNo;
  public ActionItem action;
  /** The count to buy of a single commodity (BuyCount); 0 when the lines come from the cart. */
  public int buyCount;

  public SubmitResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Items"))
      this.items.add(new CartListResult.CartItem(node));
    this.receiver = root.getString("Receiver");
    this.total = new Price(root.getString("Total"));
    this.orderNo = root.getString("OrderNo");
    this.action = new ActionItem(root.getNode("Action"));
    this.buyCount = root.getInt("BuyCount");
  }
}
