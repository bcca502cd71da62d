/*
 * Root view of the album screen. It inflates the album layout, takes the "piclist" array from the
 * launching intent, and stores the gallery, counter and adapter on the activity through its static
 * setters. It then wires up the gallery and starts picture loading.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.AlbumActivity;
import cn.zhui.client3295101.R;

public final class AlbumView extends RelativeLayout {
	final AlbumActivity album;
	
	public AlbumView(AlbumActivity activity, Context context)
	{
		super(context);
		album = activity;
		inflate(context, R.layout.album, this);
		// Must run before the counter and adapter lines, which both read the stored list.
		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.album_view_gallery));
		AlbumActivity.setCounter(activity, (TextView)findViewById(R.id.album_view_counter));
		AlbumActivity.getCounter(activity).setText("1/" + AlbumActivity.getPicList(activity).length);
		AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPicList(activity)));
    	AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));
		activity.loadPictures(null, null);
	}

}
