package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a side menu row (MenuAdapter). */
final class MenuItemHolder
{
  ImageView icon;
  TextView label;

  MenuItemHolder(MenuAdapter adapter)
  {
  }
}
