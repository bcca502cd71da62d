package unnamed;

import android.widget.Toast;

/** Tells the reader a page of the content WebView failed to load. */
public final class ReceivedErrorRunnable implements Runnable
{
  private final InnerWebViewClient client;
  private final String description;

  public ReceivedErrorRunnable(InnerWebViewClient client, String description)
  {
    this.client = client;
    this.description = description;
  }

  public void run()
  {
    Toast.makeText(this.client.contentView.context, this.description, Toast.LENGTH_LONG).show();
  }
}
