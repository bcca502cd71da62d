/*
 * Fills the grid with square image cells, one per feed entry in the grid's feed-entry list. Each
 * cell loads its entry's image at the grid's cell size and opens that entry when tapped. For later
 * pages, GridRefreshTask points items at the grid's updated list and notifies this adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.MyGridImageView;
import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{

    GridImageAdapter(CListGridView view, BaseActivity baseActivity)
    {
        super();
        gridView = view;
        items = CListGridView.getFeedEntries(view);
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
        MyGridImageView cell = null;
        FeedEntry entry = (FeedEntry)items.get(position);
        if(convertView == null)
        {
            // When there is no recycled view and the entry is null, null is returned instead of a
            // cell.
            if(entry == null)
                return cell;
            cell = new MyGridImageView(activity, true);
            cell.setLayoutParams(new android.widget.AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            cell.setAdjustViewBounds(false);
        } else
        {
            cell = (MyGridImageView)convertView;
        }
        // The URL is requested at cellSize by cellSize, and the same size is given to the loader
        // for both width and height, e.g. 120 gives a 120x120 request.
        activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, entry.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), cell, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
        cell.setClickable(true);
        // A new listener is set on every bind, so a recycled cell opens the entry now at its
        // position, not the one it showed before.
        cell.setOnClickListener(new FeedEntryClickListener(this, entry));
        return cell;
    }

    ArrayList items;
    private CListGridView gridView;
    BaseActivity activity;
}
