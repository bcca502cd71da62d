package unnamed;

import java.io.Serializable;

/**
 * One coupon of my coupon list: its kind, texts, value and validity, and the action its row opens.
 */
public final class CouponInfo implements Serializable
{
  private static final long serialVersionUID = 1L;
  /** 1 gift, 2 discount, 3 cash: picks the icon and the row style. */
  public int type;
  /** The log id of a coupon offered to the user (the row shows accept and reject); 0 for one held. */
  public int logId;
  public String title;
  /** The descriptive text, or null. */
  public Detail detail;
  /** The order amount the coupon needs, or null when it needs none. */
  public Discount discount;
  public boolean hasRange;
  public String startDate;
  public String endDate;
  public String value;
  public String unit;
  public String note;
  /** What a tap on the row opens, or null. */
  public ActionItem action;

  /** Reads a coupon of the list answer. */
  public CouponInfo(ApiNode node)
  {
    this.type = node.getInt("Type");
    this.logId = node.getInt("LogID");
    this.title = node.getString("Title");
    if (node.getString("Detail").length() > 0)
      this.detail = new Detail(node.getString("Detail"));
    if (node.getString("MinAmount").length() > 0)
      this.discount = new Discount(node.getString("MinAmount"));
    this.startDate = node.getString("StartDate");
    this.endDate = node.getString("EndDate");
    this.hasRange = this.startDate.length() > 0 && this.endDate.length() > 0;
    this.value = node.getString("Value");
    this.unit = node.getString("Unit");
    this.note = node.getString("Note");
    if (node.has("Action"))
      this.action = new ActionItem(node.getNode("Action"));
  }

  /** A coupon's descriptive text. */
  public static final class Detail implements Serializable
  {
    private static final long serialVersionUID = 1L;
    private final String text;

    Detail(String text)
    {
      this.text = text;
    }

    public String getText()
    {
      return this.text;
    }
  }

  /** The order amount a coupon needs. */
  public static final class Discount implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public final String amount;

    Discount(String amount)
    {
      this.amount = amount;
    }
  }
}
