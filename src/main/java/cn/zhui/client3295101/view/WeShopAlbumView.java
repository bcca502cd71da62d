/*
 * Lets the user pick up to nine pictures from the device's DCIM/Camera folder or from a new camera
 * shot, and returns them to the calling activity. imageItems holds the picks followed by one
 * trailing entry, and GalleryData keeps a tick flag for each gallery picture in step with them.
 * init fills both lists, the gallery cells and add change them, and every change ends in changed,
 * which refreshes the counter and both grids. A photo taken with the camera comes back through
 * onActivityResult, which this view receives because init registers it as the activity's listener.
 * The done button hands the whole list back with result code 50000 and closes the activity.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import unnamed.ActivityResultListener;
import unnamed.PickedPhotoAdapter;
import unnamed.AlbumImageItem;
import unnamed.AlbumViewHolder;
import unnamed.ContextUtil;

/**
 * The photo picker: the phone's pictures (camera folder) to tick, a camera cell, the picked strip
 * (a tap removes one) with its "n/9" counter, and done, which returns "SelectedPics" (50000).
 */
public final class WeShopAlbumView extends LinearLayout implements ActivityResultListener
{
  /** At most this many pictures. */
  private static final int MAX = 9;
  private BaseActivity activity;
  /**
   * The picks followed by one trailing entry; indexOf skips the last element and add inserts
   * before it, so the trailing entry stays last.
   */
  private ArrayList imageItems = new ArrayList();
  private final GalleryData galleryData = new GalleryData();
  private final BaseAdapter galleryAdapter;
  private final PickedPhotoAdapter albumAdapter;
  /**
   * Set from the picked grid's count in changed, or through setImageCount.
   */
  private int imageCount;
  private final TextView countText;
  private final TextView hintView;
  private final Animation hintAnimation = new AlphaAnimation(1, 0);
  /**
   * Where the camera's photo is expected; set from outside through setCameraPath and read by
   * onActivityResult.
   */
  private String cameraPath = "";

  /** The phone's pictures and, index for index, whether each is ticked. */
  public static final class GalleryData
  {
    /**
     * Filled together in init, so index i in both lists refers to the same picture.
     */
    public final List imagePaths = new ArrayList();
    public final List<Boolean> checkedStates = new ArrayList<Boolean>();
  }

  public WeShopAlbumView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    // Fades the "album full" hint from opaque to clear over 1.5 seconds each time add refuses a
    // picture.
    this.hintAnimation.setDuration(1500);
    this.hintView = new TextView(context);
    this.hintView.setText(R.string.album_full);
    addView(this.hintView);
    this.galleryAdapter = new GalleryAdapter();
    GridView gallery = new GridView(context);
    gallery.setId(R.id.album_gallery);
    gallery.setNumColumns(4);
    gallery.setAdapter(this.galleryAdapter);
    // Height 0 with weight 1 lets the gallery take all the height that the hint and the bottom
    // strip leave.
    addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    LinearLayout bottom = new LinearLayout(context);
    this.albumAdapter = new PickedPhotoAdapter(this);
    GridView picked = new GridView(context);
    picked.setId(R.id.album_picked);
    // One column per allowed picture, so all nine picks fit in a single row.
    picked.setNumColumns(MAX);
    picked.setAdapter(this.albumAdapter);
    bottom.addView(picked, new LayoutParams(0, ContextUtil.dipToPx(context, 48), 1));
    this.countText = new TextView(context);
    this.countText.setId(R.id.album_count);
    bottom.addView(this.countText);
    Button done = new Button(context);
    done.setId(R.id.album_done);
    done.setText(R.string.album_done);
    done.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The list goes back as it stands, trailing entry included.
        WeShopAlbumView.this.activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.this.imageItems));
        WeShopAlbumView.this.activity.finish();
      }
    });
    bottom.addView(done);
    addView(bottom);
  }

  /** Shows the phone's pictures, ticking those already picked ("SelectedPics"). */
  public void init(BaseActivity activity, Intent intent)
  {
    this.activity = activity;
    // A null extra keeps the list this view already holds; an empty list gets the trailing entry,
    // so add always has a last element to insert before.
    ArrayList given = intent.getParcelableArrayListExtra("SelectedPics");
    if (given != null)
      this.imageItems = given;
    if (this.imageItems.isEmpty())
      this.imageItems.add(new AlbumImageItem(0, ""));
    // listFiles returns null when the folder is missing or can't be read; the gallery then holds
    // only the camera cell.
    File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
    if (files != null)
    {
      // Sorted by path, so the cells appear in file-name order.
      Arrays.sort(files);
      for (File file : files)
        if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)"))
        {
          this.galleryData.imagePaths.add(file.getAbsolutePath());
          // Pictures that are already in the passed-in list start ticked.
          this.galleryData.checkedStates.add(Boolean.valueOf(indexOf(file.getAbsolutePath()) >= 0));
        }
    }
    activity.setActivityResultListener(this);
    changed();
  }

  private int indexOf(String path)
  {
    // Stops before the last element, so the trailing entry is never matched; returns the first
    // match, or -1 when the path isn't picked.
    for (int i = 0; i < this.imageItems.size() - 1; i++)
      if (((AlbumImageItem)this.imageItems.get(i)).path.equals(path))
        return i;
    return -1;
  }

  /** Adds a picture before the trailing entry, unless nine are picked (the hint flashes). */
  private boolean add(String path)
  {
    // The size counts the trailing entry: with nine picks the size is ten, so a tenth pick is
    // refused; with eight picks it is nine, so the pick goes through.
    if (this.imageItems.size() > MAX)
    {
      this.hintView.startAnimation(this.hintAnimation);
      return false;
    }
    // Inserted at size-1, just before the trailing entry; for example, with picks a and b plus the
    // trailing entry, c goes to index 2 and the entry moves to 3.
    this.imageItems.add(this.imageItems.size() - 1, new AlbumImageItem(1, path));
    changed();
    return true;
  }

  private void changed()
  {
    // The count shown comes from the picked grid's adapter.
    this.imageCount = this.albumAdapter.getCount();
    this.countText.setText(this.imageCount + "/" + MAX);
    this.albumAdapter.notifyDataSetChanged();
    this.galleryAdapter.notifyDataSetChanged();
  }

  /** A photo taken (50001) joins the picked pictures under its own name. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    File photo = new File(this.cameraPath);
    // Any other request, a cancelled shot or a missing file leaves the picks unchanged.
    if (requestCode != 50001 || resultCode != android.app.Activity.RESULT_OK || !photo.exists())
      return;
    // The new name carries the current time in milliseconds, so each kept shot gets its own name
    // in the photo's folder.
    File kept = new File(photo.getParentFile(), "camera" + System.currentTimeMillis() + ".jpg");
    // A failed rename adds nothing; if add refuses because nine are picked, the renamed file stays
    // on disk but out of the list.
    if (photo.renameTo(kept))
      add(kept.getAbsolutePath());
  }

  /** The phone's pictures: the camera cell first, then one cell per picture; a tap ticks it. */
  private final class GalleryAdapter extends BaseAdapter
  {
    public int getCount()
    {
      // One more than the number of pictures, for the camera cell at position 0; cells 1 to n map
      // to imagePaths 0 to n-1.
      return WeShopAlbumView.this.galleryData.imagePaths.size() + 1;
    }

    public Object getItem(int position)
    {
      return position == 0 ? null : WeShopAlbumView.this.galleryData.imagePaths.get(position - 1);
    }

    public long getItemId(int position)
    {
      return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
      final WeShopAlbumView view = WeShopAlbumView.this;
      // A new cell is built on every call; convertView is not reused.
      ImageView cell = new ImageView(parent.getContext());
      int size = ContextUtil.dipToPx(parent.getContext(), 72);
      cell.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
      if (position == 0)
      {
        cell.setImageResource(R.drawable.weshop_icon);
        cell.setOnClickListener(new unnamed.AlbumCameraClickListener(new AlbumViewHolder(view)));
        return cell;
      }
      final String path = (String)view.galleryData.imagePaths.get(position - 1);
      view.activity.imageLoader.loadImage(view.activity, path, cell, null, size, size, null, 0);
      cell.setSelected(view.galleryData.checkedStates.get(position - 1).booleanValue());
      // Ticked pictures are drawn half transparent.
      cell.setAlpha(cell.isSelected() ? 0.5F : 1F);
      cell.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // The tick is read at tap time rather than when the cell was built, since the flag may
          // have changed in between.
          boolean checked = view.galleryData.checkedStates.get(position - 1).booleanValue();
          // Unticking removes the pick and calls changed directly; ticking sets the flag only when
          // add accepts the picture, so a refused pick stays unticked.
          if (checked)
          {
            view.imageItems.remove(indexOf(path));
            view.galleryData.checkedStates.set(position - 1, Boolean.FALSE);
            changed();
          }
          else if (add(path))
            view.galleryData.checkedStates.set(position - 1, Boolean.TRUE);
        }
      });
      return cell;
    }
  }

  public static BaseActivity getActivity(WeShopAlbumView view)
  {
    return view.activity;
  }

  /** The picked pictures and a trailing entry that is never drawn. */
  public static ArrayList getImageItems(WeShopAlbumView view)
  {
    return view.imageItems;
  }

  public static GalleryData getGalleryData(WeShopAlbumView view)
  {
    return view.galleryData;
  }

  public static BaseAdapter getGalleryAdapter(WeShopAlbumView view)
  {
    return view.galleryAdapter;
  }

  public static PickedPhotoAdapter getAlbumAdapter(WeShopAlbumView view)
  {
    return view.albumAdapter;
  }

  public static void setImageCount(WeShopAlbumView view, int count)
  {
    view.imageCount = count;
  }

  public static TextView getCountText(WeShopAlbumView view)
  {
    return view.countText;
  }

  public static View getHintView(WeShopAlbumView view)
  {
    return view.hintView;
  }

  public static Animation getHintAnimation(WeShopAlbumView view)
  {
    return view.hintAnimation;
  }

  public static void setCameraPath(WeShopAlbumView view, String path)
  {
    view.cameraPath = path;
  }

  public static String getCameraPath(WeShopAlbumView view)
  {
    return view.cameraPath;
  }
}
