package unnamed;

/** The answer to wslocdetails: the shop, or null when the request failed. */
public final class ShopDetailResult
{
  public LoadResult status;
  public ShopDetail shopDetail;

  public ShopDetailResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    if (this.status.success)
      this.shopDetail = new ShopDetail(root.getNode("ShopDetail"));
  }
}
