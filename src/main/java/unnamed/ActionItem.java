package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server-defined action: what a menu row, a module item or a button opens. The type says which
 * screen loads it (ActionDispatcher); zid, actionId, sourceId and actionParam go to the server.
 */
public final class ActionItem implements Serializable, Cloneable
{
  private static final long serialVersionUID = 1L;
  public int type;
  public int zid;
  public int actionId;
  public String sourceId = "";
  public String actionParam = "";
  public boolean keepHistory = true;
  public String title = "";
  public int iconType;
  public String iconUrl = "";
  public int viewType;
  public int cacheTime = -1;
  public String serverUrl = "";
  public int uiControl;
  public ArrayList<Integer> payTypes = new ArrayList<Integer>();
  public String source = "";
  public boolean isDefault;
  public boolean selected;
  /** True when an evaluation is sent through WeShopApi rather than as an order finish. */
  public boolean sendAsEvaluation;

  public ActionItem()
  {
  }

  public ActionItem(ApiNode node)
  {
    this.type = node.getInt("Type");
    this.zid = node.getInt("ZID");
    this.actionId = node.getInt("ActionID");
    this.sourceId = node.getString("SourceID");
    this.actionParam = node.getString("ActionParam");
    this.keepHistory = !node.has("KeepHistory") || node.getBoolean("KeepHistory");
    this.title = node.getString("Title");
    this.iconType = node.getInt("IconType");
    this.iconUrl = node.getString("IconUrl");
    this.viewType = node.getInt("ViewType");
    this.cacheTime = node.has("CacheTime") ? node.getInt("CacheTime") : -1;
    this.serverUrl = node.getString("ServerUrl");
    this.uiControl = node.getInt("UIControl");
    for (ApiNode payType : node.getList("PayTypes"))
      this.payTypes.add(Integer.valueOf(payType.text()));
    this.source = node.getString("Source");
    this.isDefault = node.getBoolean("IsDefault");
    this.selected = node.getBoolean("Selected");
    this.sendAsEvaluation = node.getBoolean("A");
  }

  /** A copy of this action, to change without changing this one. */
  public ActionItem copy()
  {
    try
    {
      return (ActionItem)clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new AssertionError(e);
    }
  }

  /** The actions in the array under key. */
  public static ArrayList<ActionItem> list(ApiNode parent, String key)
  {
    ArrayList<ActionItem> list = new ArrayList<ActionItem>();
    for (ApiNode node : parent.getList(key))
      list.add(new ActionItem(node));
    return list;
  }
}
