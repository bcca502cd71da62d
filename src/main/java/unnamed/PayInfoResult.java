package unnamed;

/** What a payer needs for one payment (PayGet): the order info it is given and the key its signed answer is checked with. */
public final class PayInfoResult
{
  public LoadResult status;
  public String orderInfo;
  public String verifyKey;

  public PayInfoResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.orderInfo = root.getString("OrderInfo");
    this.verifyKey = root.getString("VerifyKey");
  }
}
