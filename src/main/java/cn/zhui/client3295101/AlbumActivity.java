package cn.zhui.client3295101;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;
import java.util.ArrayList;
import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/**
 * Product pictures full screen ("piclist" URLs), one at a time in a Gallery with an "i/N"
 * counter; the side menu can be dragged in only on the first picture.
 */
public class AlbumActivity extends BaseActivity
{
  /** The size each picture is shown at: the screen. */
  public int imageWidth;
  public int imageHeight;
  private String[] picList;
  private Gallery gallery;
  private TextView counter;
  private AlbumAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.imageWidth = this.screenWidth;
    this.imageHeight = getResources().getDisplayMetrics().heightPixels;
    addContent(new AlbumView(this, this));
  }

  /** Shows pictures (URLs) instead of the current ones, at selected if given; nulls keep them. */
  public void loadPictures(String selected, ArrayList pictures)
  {
    if (pictures != null)
    {
      this.picList = (String[])pictures.toArray(new String[0]);
      this.adapter = new AlbumAdapter(this, this, this.picList);
      this.gallery.setAdapter(this.adapter);
    }
    if (selected != null && this.picList != null)
      for (int i = 0; i < this.picList.length; i++)
        if (this.picList[i].equals(selected))
          this.gallery.setSelection(i);
  }

  public static String[] getPicList(AlbumActivity activity)
  {
    return activity.picList;
  }

  public static void setPicList(AlbumActivity activity, String[] list)
  {
    activity.picList = list;
  }

  public static Gallery getGallery(AlbumActivity activity)
  {
    return activity.gallery;
  }

  public static void setGallery(AlbumActivity activity, Gallery gallery)
  {
    activity.gallery = gallery;
  }

  public static TextView getCounter(AlbumActivity activity)
  {
    return activity.counter;
  }

  public static void setCounter(AlbumActivity activity, TextView counter)
  {
    activity.counter = counter;
  }

  public static AlbumAdapter getAdapter(AlbumActivity activity)
  {
    return activity.adapter;
  }

  public static void setAdapter(AlbumActivity activity, AlbumAdapter adapter)
  {
    activity.adapter = adapter;
  }
}
