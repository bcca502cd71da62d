package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list as WeShopApi.loadList returns it: the status, the page's entries or
 * its images (a page carries one kind), the tab actions and the paging. The gallery, grid, full
 * list, plain list and map views all read it.
 */
public final class ListPage implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  /** The page's FeedEntry items. */
  public ArrayList feedEntries = new ArrayList();
  /** The page's ImageItem items. */
  public ArrayList imageItems = new ArrayList();
  /** The tab strip's ActionItems. */
  public ArrayList tabs;
  public PageInfo pageInfo;

  /** Reads StatusInfo, Entries, Images, Tabs and PageInfo. */
  public ListPage(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Entries"))
      this.feedEntries.add(new FeedEntry(node));
    for (ApiNode node : root.getList("Images"))
      this.imageItems.add(new ImageItem(node));
    this.tabs = ActionItem.list(root, "Tabs");
    this.pageInfo = new PageInfo(root.getNode("PageInfo"));
  }
}
