package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order's detail (WsOrderDetail): its item rows followed by one summary row (an item without
 * commodity), the fees and totals, its status, and the query naming it (params, e.g. "TID=101")
 * for a dispute.
 */
public final class OrderDetailData implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public ArrayList<OrderDetailItem> items = new ArrayList<OrderDetailItem>();
  public Fee fee = new Fee();
  public Total total = new Total();
  public String orderNo;
  public String statusText;
  public String params;
  public boolean canArgue;

  public OrderDetailData(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Items"))
      this.items.add(new OrderDetailItem(node));
    this.items.add(new OrderDetailItem(null));
    ApiNode fee = root.getNode("Fee");
    this.fee.price = fee.getString("Price");
    this.fee.freight = fee.getString("Freight");
    this.fee.privilege = fee.getString("Privilege");
    this.total.value = root.getNode("Total").getString("Value");
    this.total.orderTotal = root.getNode("Total").getString("OrderTotal");
    this.orderNo = root.getString("OrderNo");
    this.statusText = root.getString("StatusText");
    this.params = root.getString("Params");
    this.canArgue = root.getBoolean("CanArgue");
  }

  /** The order's goods price, freight and discount. */
  public static final class Fee implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String price;
    public String freight;
    public String privilege;
  }

  /** What is to pay, and the order's total label. */
  public static final class Total implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String value;
    public String orderTotal;
  }
}
