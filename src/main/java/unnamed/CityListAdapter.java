/*
 * Backs the city picker's list with CityItem rows, inflating or reusing a row view, setting the
 * name and tinting the row by the picker's level. Each bind attaches a fresh touch listener for
 * pressed feedback and a click listener that acts on the row; both read cityView and cities from
 * this adapter.
 */
package unnamed;

import cn.zhui.client3295101.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3295101.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
private LayoutInflater inflater;

/**
 * Raw list of CityItem; the constructor replaces this initial list with the caller's, which the
 * listeners and CityLoadTask then index by position.
 */
public ArrayList cities = new ArrayList();

final WeShopSelectCityView cityView;

public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities) {
	this.cityView = cityView;
	this.cities = cities;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
}

public final int getCount() {
	return this.cities.size();
}

public final Object getItem(int position) {
	return this.cities.get(position);
}

public final long getItemId(int position) {
	return position;
}

public final View getView(int position, View convertView, ViewGroup parent) {
	CityViewHolder holder;

	CityItem city = (CityItem) this.cities.get(position);
	if (city != null) {
        // A recycled view is reused only when its tag is a CityViewHolder; a null view or null tag
        // fails this test too, and a new row is inflated and tagged.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
            holder = new CityViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.city_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_name_label);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
		if (!city.name.equals(""))
			holder.nameView.setText(city.name);
		else
			holder.nameView.setText("");
		
		// Listeners are rebuilt on every bind because a recycled view may now show a different
		// position.
		convertView.setOnTouchListener(new CityItemTouchListener(this, position));
		
		// At level 2, row 0 gets the chosen color and row 1 a half-alpha version of it; at level 1
		// only row 0 is marked; any other level leaves every row plain.
		switch(WeShopSelectCityView.getLevel(this.cityView)){
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_item_chosen);
				} else if (position == 1) {
					int backColor = Color.parseColor(WeShopSelectCityView.getActivity(cityView).getString(R.color.city_item_chosen).replace("#ff", "#7f"));
					convertView.setBackgroundColor(backColor);
				} else {
					convertView.setBackgroundResource(R.color.city_item_color);
				}
				break;
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_item_chosen);
				} else {
					convertView.setBackgroundResource(R.color.city_item_color);
				}
				break;
			default:
				convertView.setBackgroundResource(R.color.city_item_color);
				break;
		}
		convertView.setOnClickListener(new CityItemClickListener(this, position));
	}
	return convertView;
}
}
