package unnamed;

import cn.zhui.client3295101.view.WeShopAlbumView;

/** The camera cell of the photo picker, for its click listener. */
public final class AlbumViewHolder
{
  final WeShopAlbumView albumView;

  public AlbumViewHolder(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }
}
