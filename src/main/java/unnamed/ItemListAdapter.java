package unnamed;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;

/**
 * Rows over a list's items, drawn with the screen's image loader; the list's update tasks
 * reassign items as pages arrive. Subclasses build the rows.
 */
public abstract class ItemListAdapter extends BaseAdapter
{
  protected final BaseActivity activity;
  protected final ImageLoader imageLoader;
  public ArrayList items;

  ItemListAdapter(BaseActivity activity, ImageLoader imageLoader, ArrayList items)
  {
    this.activity = activity;
    this.imageLoader = imageLoader;
    this.items = items;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }
}
