package unnamed;

import java.util.ArrayList;

/**
 * The server's HTML-mode settings: start address, whether the toolbar is on, the hint icon, its
 * actions and the mode (0: tapping the hint runs the first action).
 */
public final class HtmlModeConfig
{
  public LoadResult status;
  public String startUrl;
  public boolean toolbarEnabled;
  public int mode;
  public String iconUrl;
  public ArrayList<ActionItem> actions;

  public HtmlModeConfig(ApiNode root)
  {
    this.status = LoadResult.of(root);
    ApiNode node = root.getNode("HtmlMode");
    this.startUrl = node.getString("StartUrl");
    this.toolbarEnabled = node.getBoolean("ToolbarEnabled");
    this.mode = node.getInt("Mode");
    this.iconUrl = node.getString("IconUrl");
    this.actions = ActionItem.list(node, "Actions");
  }
}
