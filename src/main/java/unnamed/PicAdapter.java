/*
 * Cells are created fresh on every call and never recycled. The last position is always the add
 * cell, and every earlier position shows the picture stored at that index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;
import java.util.ArrayList;

/** The evaluation's picture grid: the picked pictures, then an "add" cell that opens the picker. */
public final class PicAdapter extends BaseAdapter
{
  private final WeShopEvaluationView view;
  private final ArrayList items;

  public PicAdapter(WeShopEvaluationView view, ArrayList items)
  {
    this.view = view;
    this.items = items;
  }

  public int getCount()
  {
    return this.items.size();
  }

  /** The picture at position. */
  public AlbumImageItem getPicture(int position)
  {
    return (AlbumImageItem)this.items.get(position);
  }

  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is ignored, so each call allocates a new cell.
    ImageView cell = new ImageView(parent.getContext());
    int size = ContextUtil.dipToPx(parent.getContext(), 64);
    cell.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
    // Because the last position is the add cell, the list's last element is never drawn as a
    // picture. An empty list shows no cells at all, not even the add cell.
    if (position == getCount() - 1)
    {
      cell.setImageResource(R.drawable.weshop_icon);
      cell.setOnClickListener(new AddPicClickListener(this.view));
    }
    else
      WeShopEvaluationView.getActivity(this.view).imageLoader.loadImage(parent.getContext(), getPicture(position).path, cell, null, size, size, null, 0);
    return cell;
  }
}
