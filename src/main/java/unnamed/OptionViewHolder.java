package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one options-list row. */
final class OptionViewHolder
{
  TextView label;
  ImageView icon;

  OptionViewHolder(OptionListAdapter adapter)
  {
  }
}
