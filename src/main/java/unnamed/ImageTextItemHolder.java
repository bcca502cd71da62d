package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module page's image-text row (PageItemAdapter). */
final class ImageTextItemHolder
{
  TextView title, subtitle, caption;
  ImageView image;

  ImageTextItemHolder(PageItemAdapter adapter)
  {
  }
}
