package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a tab row (GalleryTextAdapter, TagListAdapter): its title and its corner badge.
 */
final class ButtonViewHolder
{
  TextView text;
  ImageView corner;

  ButtonViewHolder(BaseAdapter adapter)
  {
  }
}
