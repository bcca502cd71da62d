package unnamed;

/** The answer to adding a receiver address: the status and the id the server gave it. */
public final class AddressSaveResult
{
  public LoadResult status;
  public int receiverId;

  public AddressSaveResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.receiverId = root.getInt("ReceiverID");
  }
}
