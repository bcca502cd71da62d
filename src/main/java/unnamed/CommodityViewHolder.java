package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a commodity card in the gallery.
 */
final class CommodityViewHolder
{
  ImageView image;
  TextView name;
  TextView price;
  TextView originalPrice;

  CommodityViewHolder(GalleryPhotoAdapter adapter)
  {
  }
}
