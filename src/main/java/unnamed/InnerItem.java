package unnamed;

import java.io.Serializable;

/**
 * A module item whose several actions were opened through its default one; the opened screen can
 * offer the others.
 */
public final class InnerItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public boolean fromModule;
  public Serializable extra;
  public PageItem pageItem;

  public InnerItem(boolean fromModule, Serializable extra, PageItem pageItem)
  {
    this.fromModule = fromModule;
    this.extra = extra;
    this.pageItem = pageItem;
  }
}
