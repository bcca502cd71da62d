package unnamed;

/** The user centre's order badges: orders awaiting payment, shipment, delivery, evaluation, refund. */
public final class OrderCountResult
{
  public LoadResult status;
  public int firstCount;
  public int secondCount;
  public int thirdCount;
  public int fourthCount;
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
