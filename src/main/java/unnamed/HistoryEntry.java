package unnamed;

/** An address visited in a content page's WebView. */
public final class HistoryEntry
{
  public final String url;
  public final boolean isData;
  public final boolean inWebView;

  public HistoryEntry(String url, boolean isData, boolean inWebView)
  {
    this.url = url;
    this.isData = isData;
    this.inWebView = inWebView;
  }
}
