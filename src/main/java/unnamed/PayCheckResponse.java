package unnamed;

/** Whether the server counts an order as paid (WsOrderPayCheck). */
public final class PayCheckResponse
{
  public LoadResult status;
  public boolean paid;

  public PayCheckResponse(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.paid = root.getBoolean("Paid");
  }
}
