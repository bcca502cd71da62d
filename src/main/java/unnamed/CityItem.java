package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/** A province, city or district of the region picker: its id and name. */
public final class CityItem implements Parcelable, Serializable
{
  private static final long serialVersionUID = 1L;
  public int id;
  public String name = "";

  public CityItem(ApiNode node)
  {
    this.id = node.getInt("ID");
    this.name = node.getString("Name");
  }

  private CityItem(Parcel in)
  {
    this.id = in.readInt();
    this.name = in.readString();
  }

  /** Rebuilds items from a Parcel (the picker's "preCity" list). */
  public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>()
  {
    public CityItem createFromParcel(Parcel in)
    {
      return new CityItem(in);
    }

    public CityItem[] newArray(int size)
    {
      return new CityItem[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.id);
    out.writeString(this.name);
  }
}
