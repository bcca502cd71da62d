package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture picked in the photo picker: where it comes from (1 = a file on the phone) and its
 * path; the picker's list ends with one empty entry (the "add" cell of the evaluation grid).
 */
public final class AlbumImageItem implements Parcelable
{
  public int type;
  public String path = "";
  /** Upload progress of the evaluation: 100 = uploaded (PicResultHandler skips it). */
  public int progress;

  public AlbumImageItem(int type, String path)
  {
    this.type = type;
    this.path = path;
  }

  /** Rebuilds items from a Parcel ("SelectedPics"). */
  public static final Parcelable.Creator<AlbumImageItem> CREATOR = new Parcelable.Creator<AlbumImageItem>()
  {
    public AlbumImageItem createFromParcel(Parcel in)
    {
      AlbumImageItem item = new AlbumImageItem(in.readInt(), in.readString());
      item.progress = in.readInt();
      return item;
    }

    public AlbumImageItem[] newArray(int size)
    {
      return new AlbumImageItem[size];
    }
  };

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(this.type);
    out.writeString(this.path);
    out.writeInt(this.progress);
  }
}
