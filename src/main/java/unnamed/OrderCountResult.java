package unnamed;

/** The user centre's order badges: orders awaiting payment, shipment, delivery, evaluation, refund. */
public final class OrderCountResult
{
  /** The status. */
  public LoadResult status;
  /** The first count. */
  public int firstCount;
  /** The second count. */
  public int secondCount;
  /** The third count. */
  public int thirdCount;
  /** The fourth count. */
  public int fourthCount;
  /** The fifth count. */
  public int fifthCount;

  /** Reads StatusInfo and Unpaid, Unshipped, Shipped, Finished, Refund. */
  public OrderCountResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.firstCount = root.getInt("Unpaid");
    this.secondCount = root.getInt("Unshipped");
    this.thirdCount = root.getInt("Shipped");
    this.fourthCount = root.getInt("Finished");
    this.fifthCount = root.getInt("Refund");
  }
}
