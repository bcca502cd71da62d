/*
 * Relays results of request 60234 up the picker chain: 10000 passes the chosen cities to this
 * screen's caller and closes this screen, 10001 closes it without a result, and any other code is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3295101.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultListener {
	private WeShopSelectCityView cityView;
	
	public CitySelectResultListener(WeShopSelectCityView cityView) {
		this.cityView = cityView;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10000) {
    		WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
    		WeShopSelectCityView.getActivity(cityView).finish();
    	} else if (requestCode == 60234 && resultCode == 10001) {
    		WeShopSelectCityView.getActivity(cityView).finish();
    	}
	}
}
