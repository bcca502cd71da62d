/*
 * Runs on a worker thread started by CityItemClickListener and fetches the children of the tapped
 * city. On a failed status, or when the city has no children, it shows a dialog on the UI thread.
 * Otherwise it opens the next picker level for result with request code 60234, which
 * CitySelectResultListener handles. It dismisses the progress dialog on every path, including
 * exceptions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	private CityItemClickListener clickHandler;
	
	CityLoadTask(CityItemClickListener listener){
		clickHandler = listener;
	}
	
	public final void run() {
		try {
    		//get cities from network;
			CityListResult result = WeShopApi.getCityList(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView), ((CityItem) clickHandler.adapter.cities.get(clickHandler.position)).id);
			if (!result.status.success) {
    			WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView)).setIcon(R.drawable.weshop_icon)
    			.setTitle(R.string.dialog).setMessage(result.status.message)
    	  		.setNeutralButton(R.string.back, new CityLoadErrorClickListener(this)).show());
			} else if(result.hasChildren) {
				// The tapped city joins the picks only while the intent is built and is removed
				// again below, so this screen's list is unchanged if the user comes back. Example:
				// picks [] and a tap on X at level 0 give the next screen rows [X, children…],
				// level 1 and preCity [X].
				WeShopSelectCityView.getSelectedCities(clickHandler.adapter.cityView).add(clickHandler.adapter.cities.get(clickHandler.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView), BaseActivity.class);
				Bundle bundle = new Bundle();
				result.cities.addAll(0, WeShopSelectCityView.getSelectedCities(clickHandler.adapter.cityView));
				bundle.putSerializable("cityListInfo", result);
				bundle.putInt("level", WeShopSelectCityView.getLevel(clickHandler.adapter.cityView) + 1);
				// A copy goes into the bundle so that the removal on the next line cannot change
				// the list passed on.
				bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getSelectedCities(clickHandler.adapter.cityView).clone());
				WeShopSelectCityView.getSelectedCities(clickHandler.adapter.cityView).remove(WeShopSelectCityView.getSelectedCities(clickHandler.adapter.cityView).size()-1);
				intent.putExtras(bundle);
				ActionItem item = new ActionItem();
				item.type = 200005;
				intent.putExtra("ActionItem", item);
				WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).startActivityForResult(intent, 60234);
			} else {
    			WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView)).setIcon(R.drawable.weshop_icon)
    			.setTitle(R.string.dialog).setMessage(R.string.city_none)
    	  		.setNeutralButton(R.string.back, new NoSubCityClickListener(this)).show());
			}
    		WeShopSelectCityView.getProgressDialog(clickHandler.adapter.cityView).dismiss();
    		
        } catch (Exception e) {
        	WeShopSelectCityView.getProgressDialog(clickHandler.adapter.cityView).dismiss();
            e.printStackTrace();
        }
	}
}
