/*
 * Fills the grid with square image cells, one per image item in the grid's image-item list. Each
 * cell loads the item's image at the grid's cell size. Tapping a cell hands the item to
 * GridItemClickListener, which reloads the grid with that item's param. GridRefreshTask replaces
 * items and notifies this adapter for later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.MyGridImageView;
import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{

    GridItemAdapter(CListGridView view, BaseActivity baseActivity)
    {
        super();
        gridView = view;
        items = CListGridView.getImageItems(view);
        activity = baseActivity;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MyGridImageView imageView = null;
        if(convertView == null)
        {
            // When there is no recycled view and the item is null, null is returned instead of a
            // cell.
            if(items.get(position) == null)
                return imageView;
            imageView = new MyGridImageView(activity, true);
            imageView.setLayoutParams(new android.widget.AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            imageView.setAdjustViewBounds(false);
            // CENTER shows the image without scaling in the middle of the square cell.
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        {
            imageView = (MyGridImageView)convertView;
        }
        ImageItem item = (ImageItem)items.get(position);
        // Unlike the feed-entry adapter, the URL builder gets a single size and the loader gets
        // the cell size as width with 0 as height.
        activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView)), imageView, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
        imageView.setClickable(true);
        // A fresh listener on every bind keeps a recycled cell tied to the item now at its
        // position.
        imageView.setOnClickListener(new GridItemClickListener(this, item));
        return imageView;
    }

    ArrayList items;
    /**
     * GridItemClickListener reads this to reach the grid's paging, request parameters and load
     * task.
     */
    final CListGridView gridView;
    private BaseActivity activity;
}
