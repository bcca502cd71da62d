package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopAlbumView;

/**
 * Grid adapter for the picked album photos. It shows one cell fewer than the item list holds, so
 * the last list entry is never drawn.
 */
public final class PickedPhotoAdapter extends BaseAdapter
{

    final WeShopAlbumView albumView;

    public PickedPhotoAdapter(WeShopAlbumView weshopalbumview)
    {
        super();
        albumView = weshopalbumview;
    }

    public final Object getItem(int i)
    {
        return (AlbumImageItem)WeShopAlbumView.getImageItems(albumView).get(i);
    }

    public final int getCount()
    {
        // For example, 10 list entries give 9 cells. That matches the camera's limit of 10 entries
        // and the "/9" counter.
        return WeShopAlbumView.getImageItems(albumView).size() - 1;
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        AlbumImageItem albumimageitem = (AlbumImageItem)WeShopAlbumView.getImageItems(albumView).get(i);
        ImageView imageview;
        View view1;
        // A null item returns the given view untouched.
        if(albumimageitem != null)
        {
            // The tag holds the cell's ImageView. A recycled view without a tag was not inflated
            // here, so a new cell is inflated instead.
            if(view == null || view.getTag() == null)
            {
                view1 = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.image_grid_item2, null);
                imageview = (ImageView)view1.findViewById(R.id.image);
                view1.setTag(imageview);
            } else
            {
                imageview = (ImageView)view.getTag();
                view1 = view;
            }
            // Only type 1 items get an image loaded from their path here.
            if(albumimageitem.type == 1)
            {
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), (new StringBuilder()).append(albumimageitem.path).toString(), imageview, null, 0, 0, null, 5);
            }
            // Clicking a cell removes that photo from the album.
            view1.setOnClickListener(new AlbumRemoveClickListener(this, i));
            view = view1;
        }
        return view;
    }
}
