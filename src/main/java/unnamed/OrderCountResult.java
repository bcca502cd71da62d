package unnamed;

/** The user centre's order badges: orders awaiting payment, shipment, delivery, evaluation, refund. */
public final class OrderCountResult
{
  /** The status. */
  public LoadResult status;
  /** The count of unpaid orders. */
  public int unpaidCount;
  /** The count of orders awaiting shipment. */
  public int unshippedCount;
  /** The count of shipped orders. */
  public int shippedCount;
  /** The count of finished orders. */
  public int finishedCount;
  /** The count of orders in refund. */
  public int refundCount;

  /** Reads StatusInfo and Unpaid, Unshipped, Shipped, Finished, Refund. */
  public OrderCountResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.unpaidCount = root.getInt("Unpaid");
    this.unshippedCount = root.getInt("Unshipped");
    this.shippedCount = root.getInt("Shipped");
    this.finishedCount = root.getInt("Finished");
    this.refundCount = root.getInt("Refund");
  }
}
