package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A coupon list answer: status, the coupons of the page, extra coupons shown after them, and the
 * page position when the list is paged.
 */
public final class CouponListResult implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public ArrayList<CouponInfo> coupons = new ArrayList<CouponInfo>();
  public ArrayList<CouponInfo> extraCoupons = new ArrayList<CouponInfo>();
  /** The page as entries (PersonalCenterEntry: icon, title, price, action), for MListView. */
  public ArrayList items;
  /** Null when the answer is not paged. */
  public PageInfo pageInfo;

  public CouponListResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Coupons"))
      this.coupons.add(new CouponInfo(node));
    for (ApiNode node : root.getList("ExtraCoupons"))
      this.extraCoupons.add(new CouponInfo(node));
    this.items = PersonalCenterEntry.list(root, "Items");
    if (root.has("PageInfo"))
      this.pageInfo = new PageInfo(root.getNode("PageInfo"));
  }
}
