package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module page's simple title and image row (PageItemAdapter). */
final class SimpleItemHolder
{
  TextView title;
  ImageView image;

  SimpleItemHolder(PageItemAdapter adapter)
  {
  }
}
