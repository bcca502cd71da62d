package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server-defined form or action list (WeShopApi.loadAction): header, mode (0 form, else a list
 * of actions), fields and command actions.
 */
public final class ActionGroup implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  /** The form's title. */
  public String header;
  public int mode;
  public ArrayList<FieldItem> fields = new ArrayList<FieldItem>();
  /** Command buttons (mode 0) or the listed actions (else). */
  public ArrayList<ActionItem> actions;
  /** Same list as actions; items.get(0) is the submit command. */
  public ArrayList<ActionItem> items;

  /** Reads StatusInfo, Header, Mode, Fields, Actions. */
  public ActionGroup(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.header = root.getString("Header");
    this.mode = root.getInt("Mode");
    for (ApiNode field : root.getList("Fields"))
      this.fields.add(new FieldItem(field));
    this.actions = ActionItem.list(root, "Actions");
    this.items = this.actions;
  }
}
