package unnamed;

import java.io.Serializable;

/**
 * A receiver address: the region ids (province, city, district), the address, the receiver and
 * the phone parts, and whether it is the user's default.
 */
public final class ReceiverInfo implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int id;
  public int provinceId;
  public int cityId;
  public int districtId;
  public String postCode = "";
  public String address = "";
  public String receiverName = "";
  public String mobileNumber = "";
  public String areaCode = "";
  public String phoneNumber = "";
  public String phoneExt = "";
  /** Region names and the address in one line, as shown. */
  public String fullAddress = "";
  public boolean isDefault;

  public ReceiverInfo()
  {
  }

  /** Reads one entry of the server's Receivers list. */
  public ReceiverInfo(ApiNode node)
  {
    this.id = node.getInt("ReceiverID");
    this.provinceId = node.getInt("Province");
    this.cityId = node.getInt("City");
    this.districtId = node.getInt("District");
    this.postCode = node.getString("PostCode");
    this.address = node.getString("Address");
    this.receiverName = node.getString("ReceiverName");
    this.mobileNumber = node.getString("MobileNumber");
    this.areaCode = node.getString("AreaCode");
    this.phoneNumber = node.getString("PhoneNumber");
    this.phoneExt = node.getString("PhoneExt");
    this.fullAddress = node.getString("FullAddress");
    this.isDefault = node.getBoolean("IsDefault");
  }
}
