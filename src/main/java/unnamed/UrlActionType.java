package unnamed;

/** What a link inside the app's HTML asks for. */
public final class UrlActionType
{
  /** A plain page: the WebView loads it. */
  public static final int PAGE = 0;
  /** A server-defined action group, by number. */
  public static final int ACTIONGROUP = 1;

  private UrlActionType()
  {
  }
}
