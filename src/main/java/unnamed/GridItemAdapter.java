package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.MyGridImageView;
import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter over the view's image items. Tapping one loads its children into the same grid (see
 * GridItemClickListener).
 */
public final class GridItemAdapter extends BaseAdapter
{

    GridItemAdapter(CListGridView listgridview, BaseActivity baseactivity)
    {
        super();
        gridView = listgridview;
        items = CListGridView.getImageItems(listgridview);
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
        if(view == null)
        {
            if((ImageItem)items.get(i) == null)
                return mygridimageview;
            mygridimageview = new MyGridImageView(activity, true);
            mygridimageview.setLayoutParams(new android.widget.AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
            mygridimageview.setAdjustViewBounds(false);
            // CENTER puts the thumbnail in the middle of the cell without scaling it.
            mygridimageview.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        } else
        {
            mygridimageview = (MyGridImageView)view;
        }
        // The item is read again because the null check above runs only for new cells.
        ImageItem imageitem = (ImageItem)items.get(i);
        // Only the cell size is passed for the thumbnail URL. Here the height argument is 0,
        // whereas GridImageAdapter passes the cell size for both.
        activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, imageitem.imageUrl, CListGridView.getCellSize(gridView)), mygridimageview, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
        mygridimageview.setClickable(true);
        mygridimageview.setOnClickListener(new GridItemClickListener(this, imageitem));
        return mygridimageview;
    }

    ArrayList items;
    final CListGridView gridView;
    private BaseActivity activity;
}
