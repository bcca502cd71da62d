package unnamed;

/** An uploaded picture: a = the id the server gave it. */
public final class PicInfo
{
  public long a;

  public PicInfo(ApiNode node)
  {
    this.a = node.getLong("PicID");
  }
}
