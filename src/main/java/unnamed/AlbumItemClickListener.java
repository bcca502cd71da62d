/*
 * Opens the album screen for the shop detail when any item of an adapter view is tapped. The
 * tapped position and id are ignored, so every tap shows the same list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3295101.AlbumActivity;
import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
	private WeShopDetailPageView view;

	public AlbumItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent i = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
		i.putExtra("isExtends", true);
		// toArray(new String[0]) returns an array sized to the list, so the extra holds all of the
		// detail's picture URLs in list order.
		i.putExtra("piclist", WeShopDetailPageView.getShopDetail(this.view).pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.view).startActivity(i);
	}
}
