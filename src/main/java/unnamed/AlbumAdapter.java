/*
 * Adapter that turns an array of image URLs into gallery cells, sizing each ImageView to the
 * activity's image width and height and loading the resized image through the activity's image
 * loader. Each inflated cell keeps its ImageView in its tag, so reused cells skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3295101.AlbumActivity;
import cn.zhui.client3295101.R;

public final class AlbumAdapter extends BaseAdapter {
	private AlbumActivity activity;
	private String[] urls;
	private Context context;
	/**
	 * Set anew on each getView call; it only refers to the cell currently being bound.
	 */
	private ImageView imageView;
	private LayoutInflater inflater;

	public AlbumAdapter(AlbumActivity album, Context c, String[] list)
	{
		super();
		activity = album;
		context = c;
		urls = list;
		inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Object getItem(int position) {
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids do not tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		String url = urls[position];
		// An empty URL returns a view to reuse unchanged; without one it gets an empty cell, as
		// Gallery takes no null view.
		if(!url.equals("") || convertView == null)
		{
			// A reused view without a tag gets a freshly inflated cell instead, since its tag
			// cannot supply the ImageView.
			if(convertView == null || convertView.getTag() == null)
			{
				view = inflater.inflate(R.layout.album_item, null);
				imageView = (ImageView)view.findViewById(R.id.album_item_image);
				view.setTag(imageView);
			}
			else
				imageView = (ImageView)convertView.getTag();
			imageView.getLayoutParams().width = activity.imageWidth;
			imageView.getLayoutParams().height = activity.imageHeight;
			activity.imageLoader.display(context, WeShopApi.getImageUrl(context, url, activity.imageWidth, activity.imageHeight), imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
		}
		return view;
	}

}
