package unnamed;

/** How WeShopApi.handleUrl classified a link. */
public final class UrlActionResult
{
  public boolean loadInWebView;
  public int actionType = UrlActionType.PAGE;
  /** The action group's number, for ACTIONGROUP. */
  public String actionId = "";
}
