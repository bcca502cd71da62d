package unnamed;

import java.util.ArrayList;

/** A shop's home: its name and its goods (PersonalCenterEntry: title, picture, price, action). */
public final class ShopGoodsResult
{
  public LoadResult status;
  public String title;
  public ArrayList<PersonalCenterEntry> goods;

  public ShopGoodsResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.title = root.getString("Title");
    this.goods = PersonalCenterEntry.list(root, "Goods");
  }
}
