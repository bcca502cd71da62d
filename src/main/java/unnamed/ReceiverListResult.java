/*
 * Parses the server's receiver-list answer into the load status and one ReceiverInfo per Receivers
 * entry, added in the list's order.
 */
package unnamed;

import java.util.ArrayList;

/** The user's receiver addresses. */
public final class ReceiverListResult
{
  public LoadResult status;
  public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

  public ReceiverListResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Receivers"))
      this.receivers.add(new ReceiverInfo(node));
  }
}
