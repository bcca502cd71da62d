/*
 * Removes the picked image at a fixed position from the album's image list when its cell is
 * tapped. For an item of type 1, it first unchecks every gallery entry whose path text equals the
 * item's path and refreshes the gallery adapter. It then removes the item, stores the new count,
 * sets the "n/9" text from the adapter's getCount and refreshes the album adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopAlbumView;

final class AlbumRemoveClickListener
    implements android.view.View.OnClickListener
{

    private PickedPhotoAdapter adapter;
    /**
     * Position fixed when the cell was bound; it indexes the shared image list at click time.
     */
    private int position;

    AlbumRemoveClickListener(PickedPhotoAdapter pickedAdapter, int pos)
    {
        adapter = pickedAdapter;
        position = pos;
    }

    public final void onClick(View view)
    {
        if(((AlbumImageItem)WeShopAlbumView.getImageItems(adapter.albumView).get(position)).type == 1)
        {
            for(int i = 0; i < WeShopAlbumView.getGalleryData(adapter.albumView).imagePaths.size(); i++)
                if((new StringBuilder()).append(WeShopAlbumView.getGalleryData(adapter.albumView).imagePaths.get(i)).toString().equals(((AlbumImageItem)WeShopAlbumView.getImageItems(adapter.albumView).get(position)).path))
                    WeShopAlbumView.getGalleryData(adapter.albumView).checkedStates.set(i, Boolean.valueOf(false));

            WeShopAlbumView.getGalleryAdapter(adapter.albumView).notifyDataSetChanged();
        }
        WeShopAlbumView.getImageItems(adapter.albumView).remove(position);
        // Read after the remove, so getCount already reflects the shorter list: with 10 entries
        // before the tap, this stores 8.
        WeShopAlbumView.setImageCount(adapter.albumView, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.albumView).setText((new StringBuilder(String.valueOf(adapter.getCount()))).append("/").append("9").toString());
        WeShopAlbumView.getAlbumAdapter(adapter.albumView).notifyDataSetChanged();
    }
}
