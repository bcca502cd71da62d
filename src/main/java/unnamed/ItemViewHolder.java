package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one list row: a post row (avatar, name, content) or a menu entry (icon, label). */
public final class ItemViewHolder
{
  public ImageView avatar;
  public TextView name;
  public TextView content;
  public ImageView icon;
  public TextView label;

  public ItemViewHolder(BaseAdapter adapter)
  {
  }
}
