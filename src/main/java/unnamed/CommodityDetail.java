package unnamed;

import java.util.ArrayList;

/**
 * A commodity's detail page as loaded: status, pictures, title and price, SKUs and stock, its shop
 * with poster and featured entries, the buyers, and the newest comments.
 */
public final class CommodityDetail
{
  public LoadResult status;
  public int id;
  public String title;
  public String price;
  public ArrayList<String> pictures;
  /** SKU ids and their labels, in the same order. */
  public ArrayList<Integer> skuIds = new ArrayList<Integer>();
  public ArrayList<String> skuTitles = new ArrayList<String>();
  public int stock;
  public String description;
  public String params;
  public ProductInfo productInfo = new ProductInfo();
  public Shop shop = new Shop();
  /** The shop's featured entries (PersonalCenterEntry), three at most shown. */
  public ArrayList<PersonalCenterEntry> entries;
  public ArrayList<PicItem> buyers = new ArrayList<PicItem>();
  public CommentInfo commentInfo = new CommentInfo();

  public CommodityDetail(ApiNode root)
  {
    this.status = LoadResult.of(root);
    ApiNode detail = root.getNode("Detail");
    this.id = detail.getInt("ID");
    this.title = detail.getString("Title");
    this.price = detail.getString("Price");
    this.pictures = detail.getStrings("Pictures");
    for (ApiNode sku : detail.getList("Skus"))
    {
      this.skuIds.add(sku.getInt("ID"));
      this.skuTitles.add(sku.getString("Title"));
    }
    this.stock = detail.getInt("Stock");
    this.description = detail.getString("Description");
    this.params = detail.getString("Params");
    this.productInfo.actionUrl = detail.getNode("Product").getString("ActionUrl");
    ApiNode shop = detail.getNode("Shop");
    this.shop.shopId = shop.getInt("ShopID");
    this.shop.name = shop.getString("Name");
    this.shop.hpUid = shop.getInt("HpUid");
    this.shop.altHpUid = shop.getInt("AltHpUid");
    this.shop.contactAction = new ActionItem(shop.getNode("ContactAction"));
    this.shop.poster.id = shop.getNode("Poster").getInt("ID");
    this.shop.countsCart = shop.getBoolean("CountsCart");
    this.shop.hideCartCount = shop.getBoolean("HideCartCount");
    this.entries = PersonalCenterEntry.list(shop, "Entries");
    for (ApiNode buyer : detail.getList("Buyers"))
      this.buyers.add(new PicItem(buyer));
    this.commentInfo.count = detail.getNode("Comments").getInt("Count");
    for (ApiNode comment : detail.getNode("Comments").getList("List"))
      this.commentInfo.list.add(new CommentItem(comment));
  }

  /** What buying appends the SKU and count to. */
  public static final class ProductInfo
  {
    /** The order query of the commodity, e.g. "CommodityID=1". */
    public String actionUrl;
  }

  /** The shop selling the commodity. */
  public static final class Shop
  {
    public int shopId;
    public String name;
    /** The owner's home page and the shop keeper's. */
    public int hpUid;
    public int altHpUid;
    public ActionItem contactAction;
    public Poster poster = new Poster();
    /** Whether the page shows the cart count, and whether it keeps that badge hidden. */
    public boolean countsCart;
    public boolean hideCartCount;
  }

  /** Which poster the shop shows. */
  public static final class Poster
  {
    public int id;
  }

  /** The newest comments (at most 3) and how many there are in all. */
  public static final class CommentInfo
  {
    public ArrayList list = new ArrayList();
    public int count;
  }
}
