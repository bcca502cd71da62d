/*
 * Adapts a raw list of PicItem entries for the detail page. Each thumbnail view is built fresh and
 * filled by the activity's image loader, and a tap dispatches an action for that picture's user.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3295101.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Supplies square thumbnails whose side is an eighth of the screen width.
 */
public final class ThumbAdapter extends BaseAdapter
{
	final WeShopDetailPageView view;
	private ArrayList items;

	public ThumbAdapter(WeShopDetailPageView view, ArrayList items)
	{
		super();

		this.view = view;
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// The list is raw, so every entry has to be a PicItem or this cast throws. A new ImageView
		// is built on every call instead of reusing convertView.
		PicItem pi = (PicItem) this.items.get(position);

		// A null entry returns convertView unchanged, which is null when no recycled view was
		// offered.
		if (pi != null)
		{
			ImageView iv = new ImageView(WeShopDetailPageView.getActivity(this.view));
			// The side uses integer division; for example, a 720 px screen gives 90 px.
			iv.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8));
			// Requests the image at the view's own size, screenWidth / 8 on each side.
			WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), pi.imageUrl, iv, WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView.getActivity(this.view).screenWidth / 8, null, 0);
			iv.setOnClickListener(new ThumbClickListener(this, pi));
			convertView = iv;
		}

		return convertView;
	}
}
