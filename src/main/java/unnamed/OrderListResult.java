package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of my orders under a status filter (WsOrderList), with the paging position. */
public final class OrderListResult implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public ArrayList<Order> orders = new ArrayList<Order>();
  public int currentPage;
  public int pageCount;

  public OrderListResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Orders"))
      this.orders.add(new Order(node));
    this.currentPage = root.getNode("PageInfo").getInt("CurrentPage");
    this.pageCount = root.getNode("PageInfo").getInt("PageCount");
  }

  /** An order row: number, status, what was bought, total and the order's actions. */
  public static final class Order implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String orderNo;
    public String statusText;
    public String title;
    public Price total;
    public ArrayList<ActionItem> actions;

    Order(ApiNode node)
    {
      this.orderNo = node.getString("OrderNo");
      this.statusText = node.getString("StatusText");
      this.title = node.getString("Title");
      this.total = new Price(node.getString("Total"));
      this.actions = ActionItem.list(node, "Actions");
    }
  }
}
