package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The children of one region: the status, whether there are any, and the regions. */
public final class CityListResult implements Serializable
{
  private static final long serialVersionUID = 1L;
  public LoadResult status;
  public boolean hasChildren;
  public ArrayList<CityItem> cities = new ArrayList<CityItem>();

  public CityListResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Cities"))
      this.cities.add(new CityItem(node));
    this.hasChildren = root.getBoolean("HasChildren");
  }
}
