/*
 * Gallery selection listener that makes the album's sliding layout touchable only while the first
 * picture is selected, and updates the "current/total" counter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3295101.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener{
	private AlbumView albumView;
	
	AlbumSelectListener(AlbumView view, AlbumActivity activity)
	{
		albumView = view;
	}
	
	@Override
	public void onItemSelected(
			AdapterView parent,
			View v,
			int position,
			long id) {
		//仅在第一张图片时可触摸
		if(position == 0)
			albumView.album.slidingLayout.setTouchable(true);
		else
			albumView.album.slidingLayout.setTouchable(false);
		final AlbumActivity album = albumView.album;
		// Positions start at 0, so selecting position 2 of 5 pictures shows "3/5".
		AlbumActivity.getCounter(album).setText((position + 1) + "/" + AlbumActivity.getPicList(album).length);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
