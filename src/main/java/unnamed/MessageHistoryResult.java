package unnamed;

import java.util.ArrayList;

/** The user's message history, newest first, each message as one line "from (time): text". */
public final class MessageHistoryResult
{
  /** The status. */
  public LoadResult status;
  /** The lines. */
  public ArrayList<String> lines = new ArrayList<String>();

  /** Reads StatusInfo and Items[{From, Time, Text}]. */
  public MessageHistoryResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode item : root.getList("Items"))
      this.lines.add(item.getString("From") + " (" + item.getString("Time") + "): " + item.getString("Text"));
  }
}
