/*
 * Handles a tap on one city-picker row by comparing the row index with the picker's level. A row
 * at or past the level opens the next level through CityLoadTask or, from level 2 on, returns the
 * picked cities. Rows 0 and 1 below the level close the screen; CityLoadTask prepends the earlier
 * picks to each new list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3295101.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
final CityListAdapter adapter;
final int position;

CityItemClickListener(CityListAdapter listAdapter, int pos) {
	adapter = listAdapter;
	position = pos;
}
	
public final void onClick(View v) {	
	WeShopSelectCityView.getProgressDialog(adapter.cityView).show();
	if (position >= WeShopSelectCityView.getLevel(adapter.cityView)) {
		if(WeShopSelectCityView.getLevel(adapter.cityView) < 2) {
			//get cities from network;
				new Thread(new CityLoadTask(this)).start();
				return; // the task dismisses the dialog
		} else {
			//end of select
			//back to previous activity with result code 10000, and return cities;
			WeShopSelectCityView.getSelectedCities(adapter.cityView).add(adapter.cities.get(position));
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getSelectedCities(adapter.cityView));
			intent.putExtras(bundle);
    		WeShopSelectCityView.getActivity(adapter.cityView).setResult(10000, intent);
    		WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
	} else {
		if (position == 1) {
			WeShopSelectCityView.getActivity(adapter.cityView).finish();
		} else if (position == 0) {
    		// Result 10001 at level 2 lets CitySelectResultListener on the screen that opened this
    		// one close as well; at level 1 this row closes only this screen.
    		if (WeShopSelectCityView.getLevel(adapter.cityView) == 2)
    			WeShopSelectCityView.getActivity(adapter.cityView).setResult(10001);
    		WeShopSelectCityView.getActivity(adapter.cityView).finish();
		}
	}
	WeShopSelectCityView.getProgressDialog(adapter.cityView).dismiss();
}
}
