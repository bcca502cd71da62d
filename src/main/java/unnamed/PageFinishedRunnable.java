package unnamed;

/** After a page of the content WebView loaded: its title becomes the activity's. */
public final class PageFinishedRunnable implements Runnable
{
  private final InnerWebViewClient client;

  public PageFinishedRunnable(InnerWebViewClient client)
  {
    this.client = client;
  }

  public void run()
  {
    if (this.client.contentView.OrgTitle.length() > 0)
      this.client.contentView.context.setTitleText(this.client.contentView.OrgTitle);
  }
}
