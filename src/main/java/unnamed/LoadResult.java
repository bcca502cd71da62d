package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of a server answer, read from its StatusInfo node: whether it succeeded, the message,
 * the actions offered on failure and whether a retry is offered.
 */
public final class LoadResult implements Serializable
{
  private static final long serialVersionUID = 1L;
  public boolean success;
  public String message = "";
  public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
  public boolean retryDisabled;

  public LoadResult()
  {
  }

  public LoadResult(ApiNode statusInfo)
  {
    this.success = statusInfo.getBoolean("Success");
    this.message = statusInfo.getString("Message");
    this.actions = ActionItem.list(statusInfo, "Actions");
    this.retryDisabled = statusInfo.getBoolean("RetryDisabled");
  }

  /** The status of a whole answer. */
  public static LoadResult of(ApiNode root)
  {
    return new LoadResult(root.getNode("StatusInfo"));
  }
}
