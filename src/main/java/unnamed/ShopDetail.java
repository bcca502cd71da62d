/*
 * Holds one shop's details, read key by key from an ApiNode in the constructor, and can be written
 * with Java serialization.
 */
package unnamed;

import java.io.Serializable;

/** A nearby shop: name, logo, hours, texts, phone, web page and whether it has a discount (1). */
public final class ShopDetail implements Serializable
{
  /**
   * A fixed serial version keeps serialized copies readable as long as the fields stay the same.
   */
  private static final long serialVersionUID = 1L;
  public String name;
  public String logoUrl;
  public String openHours;
  public String description;
  public String subtitle;
  public String tel;
  public String pageUrl;
  public String note;
  public int discountType;

  /**
   * Each field takes the node's value under the matching key; nothing here checks for missing
   * keys.
   */
  public ShopDetail(ApiNode node)
  {
    this.name = node.getString("Name");
    this.logoUrl = node.getString("LogoUrl");
    this.openHours = node.getString("OpenHours");
    this.description = node.getString("Description");
    this.subtitle = node.getString("Subtitle");
    this.tel = node.getString("Tel");
    this.pageUrl = node.getString("PageUrl");
    this.note = node.getString("Note");
    this.discountType = node.getInt("DiscountType");
  }
}
