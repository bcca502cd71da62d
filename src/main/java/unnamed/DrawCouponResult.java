package unnamed;

/**
 * The answer to redeeming a coupon code: status, and on success the text describing the coupon
 * drawn.
 */
public final class DrawCouponResult
{
  public LoadResult status;
  public String content;

  public DrawCouponResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.content = root.getString("Content");
  }
}
