package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a photo card in the gallery.
 */
final class PhotoViewHolder
{
  ImageView image;
  TextView title;
  TextView description;

  PhotoViewHolder(GalleryPhotoAdapter adapter)
  {
  }
}
