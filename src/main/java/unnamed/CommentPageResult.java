package unnamed;

import java.util.ArrayList;

/** One page of comments or replies: the status, which page of how many, and the items. */
public final class CommentPageResult
{
  public LoadResult status;
  public PageInfo pageInfo = new PageInfo();
  public ArrayList<CommentItem> items = new ArrayList<CommentItem>();

  /** The page number and the number of pages. */
  public static final class PageInfo
  {
    public int page;
    public int pageCount;
  }

  public CommentPageResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.pageInfo.page = root.getNode("PageInfo").getInt("CurrentPage");
    this.pageInfo.pageCount = root.getNode("PageInfo").getInt("PageCount");
    for (ApiNode node : root.getList("Comments"))
      this.items.add(new CommentItem(node));
  }
}
