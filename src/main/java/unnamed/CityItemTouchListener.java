/*
 * Gives a city row pressed feedback: the pressed color on touch-down, then on any later event
 * except a move, a background chosen by the picker's level and the row's index, as
 * CityListAdapter.getView does.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;
	
	CityItemTouchListener(CityListAdapter listAdapter, int pos) {
		adapter = listAdapter;
		position = pos;
	}
public final boolean onTouch(View v, MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_DOWN) {
		v.setBackgroundColor(v.getResources().getColor(R.color.city_item_pressed));
	} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
		switch(WeShopSelectCityView.getLevel(adapter.cityView)){
			case 2:
				if (position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.city_item_chosen)));
				} else if (position == 1) {
					// Replacing a leading "#ff" with "#7f" lowers the alpha byte of an #AARRGGBB
					// string from 255 to 127, about half opacity; a string in any other form
					// passes through unchanged.
					int backColor = Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.city_item_chosen).replace("#ff", "#7f"));
					v.setBackgroundColor(backColor);
				} else {
					v.setBackgroundColor(Color.WHITE);	
				}
				break;
			case 1:
				if (position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.city_item_chosen)));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				v.setBackgroundColor(Color.WHITE);
				break;
		}
	}
	// Returning false leaves the event unconsumed, so the view's own handling still runs and its
	// click listener fires.
	return false;
}
}
