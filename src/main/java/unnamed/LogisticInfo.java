package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's shipping (WsLogistic): a tab per parcel (actions whose param names the parcel, one
 * selected), and the selected parcel's carrier, tracking number and tracking steps.
 */
public final class LogisticInfo implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public ArrayList<ActionItem> tabs;
  public String company;
  public String number;
  /** The tracking steps, each "time  text", newest first. */
  public ArrayList<String> traces = new ArrayList<String>();

  public LogisticInfo(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.tabs = ActionItem.list(root, "Tabs");
    this.company = root.getString("Company");
    this.number = root.getString("Number");
    for (ApiNode node : root.getList("Traces"))
      this.traces.add(node.getString("Time") + "  " + node.getString("Text"));
  }
}
