package unnamed;

/** How many goods are in the cart. */
public final class CartCountResult
{
  public LoadResult status;
  public int count;

  public CartCountResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.count = root.getInt("Count");
  }
}
