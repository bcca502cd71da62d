package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page (WeShopApi.loadModulePage): either HTML, or native modules on a background
 * colour/image; the home page also carries the side menu's actions.
 */
public final class ModulePage implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public String title;
  /** The page as HTML; "" for a native page. */
  public String html;
  /** ARGB background colour; 0 = none. */
  public int backgroundColor;
  public String backgroundImage;
  public ArrayList<Module> modules = new ArrayList<Module>();
  /** The side menu's rows (home page). */
  public ArrayList<ActionItem> menu;

  /** A block of items shown in one style; a flip module shows its items as an auto-flipping strip. */
  public static final class Module implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String title;
    public PageStyle style;
    public ArrayList<PageItem> items = new ArrayList<PageItem>();

    Module(ApiNode node)
    {
      this.title = node.getString("Title");
      this.style = new PageStyle(node);
      for (ApiNode item : node.getList("Items"))
        this.items.add(new PageItem(item));
    }
  }

  /** Reads StatusInfo, Title, Html, BackgroundColor ("#rrggbb"), BackgroundImage, Modules, Menu. */
  public ModulePage(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.title = root.getString("Title");
    this.html = root.getString("Html");
    String color = root.getString("BackgroundColor");
    this.backgroundColor = color.length() == 0 ? 0 : android.graphics.Color.parseColor(color);
    this.backgroundImage = root.getString("BackgroundImage");
    for (ApiNode module : root.getList("Modules"))
      this.modules.add(new Module(module));
    this.menu = ActionItem.list(root, "Menu");
  }
}
