package unnamed;

/** The load-more row at the end of a post's promotes or comments: just its text. */
public final class HeaderItem extends WeiboItem
{
  private static final long serialVersionUID = 1L;

  public HeaderItem(String headerText)
  {
    this.headerText = headerText;
  }
}
