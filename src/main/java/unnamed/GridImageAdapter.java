package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.MyGridImageView;
import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter over the view's feed entries. items starts as the view's own list, and
 * GridRefreshTask reassigns it when later pages arrive.
 */
public final class GridImageAdapter extends BaseAdapter
{

    GridImageAdapter(CListGridView listgridview, BaseActivity baseactivity)
    {
        super();
        gridView = listgridview;
        items = CListGridView.getFeedEntries(listgridview);
        activity = baseactivity;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        MyGridImageView mygridimageview = null;
        FeedEntry feedentry = (FeedEntry)items.get(i);
        // Size and view bounds are set only on new cells: a square of the view's cell size on each
        // side. Recycled cells keep theirs.
        if(view == null)
        {
            if(feedentry == null)
                return mygridimageview;
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new android.widget.AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            mygridimageview.setAdjustViewBounds(false);
        } else
        {
            mygridimageview = (MyGridImageView)view;
        }
        // The image is requested at the cell size on both axes. The click listener is rebound
        // every time because a recycled cell may show a different entry.
        activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, feedentry.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), mygridimageview, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
        mygridimageview.setClickable(true);
        mygridimageview.setOnClickListener(new FeedEntryClickListener(this, feedentry));
        return mygridimageview;
    }

    ArrayList items;
    private CListGridView gridView;
    BaseActivity activity;
}
