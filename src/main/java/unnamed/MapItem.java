package unnamed;

import java.io.Serializable;

/**
 * A place: coordinates in degrees as text ("" when the entry has none) and what its card shows.
 */
public final class MapItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String latitude;
  public String longitude;
  public String title;
  public String address;
  public String phone;
  public String description;
  public String imageUrl;

  MapItem(ApiNode node)
  {
    this.latitude = node.getString("Latitude");
    this.longitude = node.getString("Longitude");
    this.title = node.getString("Title");
    this.address = node.getString("Address");
    this.phone = node.getString("Phone");
    this.description = node.getString("Description");
    this.imageUrl = node.getString("ImageUrl");
  }
}
