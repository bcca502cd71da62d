package unnamed;

/** An uploaded picture: the id the server gave it. */
public final class PicInfo
{
  public long picId;

  public PicInfo(ApiNode node)
  {
    this.picId = node.getLong("PicID");
  }
}
