/*
 * Grid adapter for the photos picked into the album, backed by the album view's shared image list.
 * It shows one fewer cell than the list holds, so the last list entry is never displayed. Each
 * cell caches its ImageView in its tag for reuse, loads type 1 images from their path, and gets a
 * listener that removes that position on tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopAlbumView;

public final class PickedPhotoAdapter extends BaseAdapter
{

    final WeShopAlbumView albumView;

    public PickedPhotoAdapter(WeShopAlbumView view)
    {
        super();
        albumView = view;
    }

    public final Object getItem(int position)
    {
        return (AlbumImageItem)WeShopAlbumView.getImageItems(albumView).get(position);
    }

    public final int getCount()
    {
        // With 10 list entries this returns 9; the camera listener stops at 10 entries, and the
        // remove listener reads this count after removing an item.
        return WeShopAlbumView.getImageItems(albumView).size() - 1;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AlbumImageItem item = (AlbumImageItem)WeShopAlbumView.getImageItems(albumView).get(position);
        ImageView imageView;
        View cell;
        // For a null item, convertView is returned as passed in.
        if(item != null)
        {
            // The tag holds the ImageView; a recycled view without a tag is replaced by a freshly
            // inflated cell.
            if(convertView == null || convertView.getTag() == null)
            {
                cell = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.image_grid_item2, null);
                imageView = (ImageView)cell.findViewById(R.id.image);
                cell.setTag(imageView);
            } else
            {
                imageView = (ImageView)convertView.getTag();
                cell = convertView;
            }
            // Only type 1 items load an image, using the item's path turned into text.
            if(item.type == 1)
            {
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), (new StringBuilder()).append(item.path).toString(), imageView, null, 0, 0, null, 5);
            }
            // A new listener is set on every bind, so a recycled cell removes its current
            // position, not the one it was first built for.
            cell.setOnClickListener(new AlbumRemoveClickListener(this, position));
            convertView = cell;
        }
        return convertView;
    }
}
