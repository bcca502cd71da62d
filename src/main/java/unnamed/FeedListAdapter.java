package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;

/**
 * Rows of a list's ImageItem pictures, full width. The update tasks reassign items as pages
 * arrive.
 */
public final class FeedListAdapter extends BaseAdapter
{
  private final BaseActivity activity;
  private final ImageLoader imageLoader;
  public ArrayList items;

  /** Rows of items (ImageItem) for owner's list. */
  public FeedListAdapter(View owner, BaseActivity activity, ImageLoader imageLoader, ArrayList items)
  {
    this.activity = activity;
    this.imageLoader = imageLoader;
    this.items = items;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView image = convertView instanceof ImageView ? (ImageView)convertView : new ImageView(this.activity);
    int width = this.activity.screenWidth;
    image.setMinimumHeight(width / 2);
    this.imageLoader.loadImage(this.activity, WeShopApi.getImageUrl(this.activity, ((ImageItem)this.items.get(position)).imageUrl, width), image, this.activity.defaultImage, width, 0, null, 0);
    return image;
  }
}
