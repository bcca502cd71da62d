package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;

/**
 * Rows of a list's ImageItem pictures, full width. The update tasks reassign items as pages
 * arrive.
 */
public final class ImageListAdapter extends ItemListAdapter
{
  /** Rows of items (ImageItem) for owner's list. */
  public ImageListAdapter(View owner, BaseActivity activity, ImageLoader imageLoader, ArrayList items)
  {
    super(activity, imageLoader, items);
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
