/*
 * Adapts the gallery's image list to ImageView cells sized to the gallery's item size. It loads
 * each image asynchronously, and a tap on an image reloads the gallery with that image's
 * parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView gallery;
	private BaseActivity activity;
	/**
	 * Starts as the same list returned by getImages. GalleryUpdateTask reassigns it and calls
	 * notifyDataSetChanged after appending pages.
	 */
	ArrayList items;

	GalleryImageAdapter (CListGalleryView gallery, BaseActivity activity) {
		this.gallery = gallery;
		this.items = CListGalleryView.getImages(gallery);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null){
			ImageItem photoItem = (ImageItem)this.items.get(position);
			// A null item with no view to recycle yields null instead of a cell.
			if(photoItem == null) return null;
			imageView = new ImageView(this.activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(this.gallery), CListGalleryView.getItemHeight(this.gallery)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else imageView = (ImageView)convertView;
		// Read again because the recycled path skips the first lookup.
		final ImageItem photoItem = (ImageItem)this.items.get(position);
		// The URL requests the gallery item's width and height, and the default image shows until
		// loading finishes.
		this.activity.imageLoader.loadImage(this.activity,WeShopApi.getImageUrl(this.activity,photoItem.imageUrl, CListGalleryView.getItemWidth(this.gallery),CListGalleryView.getItemHeight(this.gallery)),imageView,this.activity.defaultImage,CListGalleryView.getItemWidth(this.gallery),CListGalleryView.getItemHeight(this.gallery),null,0);
		imageView.setClickable(true);
		// Rebound on every call, because a recycled view may still hold the listener of another
		// item.
		imageView.setOnClickListener(new GalleryImageClickListener(this, photoItem));	
		return imageView;
	}
}
