package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module page's text row (PageItemAdapter). */
final class TextItemHolder
{
  TextView title, summary;
  ImageView image;

  TextItemHolder(PageItemAdapter adapter)
  {
  }
}
