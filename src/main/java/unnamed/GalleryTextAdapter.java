/*
 * Adapts a list of actions to tab-like text buttons for the gallery. It colors the selected index,
 * marks some actions with a corner badge, and reloads the gallery on a tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {

	final CListGalleryView gallery;
	private LayoutInflater inflater;
	/**
	 * Expected to hold ActionItem values. A null element produces no new row.
	 */
	private ArrayList items;

	public GalleryTextAdapter(CListGalleryView gallery, ArrayList items) {
		this.gallery = gallery;
		this.items = items;
		this.inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService("layout_inflater");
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
		ActionItem action=(ActionItem) items.get(position);
		// For a null action, convertView is returned as given, which may be null.
		if(action!=null){
			ButtonViewHolder holder;
			// Any tagged view is reused as a ButtonViewHolder, since this adapter only creates
			// that one layout.
			if(convertView==null||convertView.getTag()==null)
			{
				holder=new ButtonViewHolder(this);
				convertView=inflater.inflate(R.layout.item_button_gallery, null);
				holder.text=((TextView)convertView.findViewById(R.id.buttontext));
				holder.corner=((ImageView)convertView.findViewById(R.id.cornerimage));				
				convertView.setTag(holder);
			}else holder=(ButtonViewHolder)convertView.getTag();
			// Both colors are set on every bind, so recycled rows lose a previous selection color.
			if(CListGalleryView.getSelectedIndex(this.gallery) == position)
				holder.text.setTextColor(this.gallery.getResources().getColor(R.color.GalleryTextSel));
			else holder.text.setTextColor(this.gallery.getResources().getColor(R.color.GalleryTextDef));
			// iconType 10 shows the red corner and 11 the green one. Other values clear the corner
			// image, so a recycled row keeps no stale badge.
			if(action.iconType==10) holder.corner.setImageResource(R.drawable.corner_red);
			else if(action.iconType==11) holder.corner.setImageResource(R.drawable.corner_green);
			else holder.corner.setImageDrawable(null);
			holder.text.setText(action.title);
			// Rebound each time so a recycled row triggers its current action, not a previous one.
			holder.text.setOnClickListener(new GalleryTextClickListener(this, action));
		}
		return convertView;
	}
}
