package unnamed;

import java.io.Serializable;

/** Which page of a paged list an answer is, and how many pages there are (at least one). */
public final class PageInfo implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int currentPage;
  public int pageCount;

  /** Reads CurrentPage and PageCount. */
  PageInfo(ApiNode node)
  {
    this.currentPage = node.getInt("CurrentPage");
    this.pageCount = Math.max(1, node.getInt("PageCount"));
  }
}
