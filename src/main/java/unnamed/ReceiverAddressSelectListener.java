package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressSelectListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;
	
	ReceiverAddressSelectListener(ReceiverAddressAdapter listAdapter, int pos) {
		adapter = listAdapter;
		position = pos;
	}
/**
 * Returns the tapped ReceiverInfo under the "ReceiverInfo" extra with result code 10002, then
 * closes the screen. ReceiverInfo is Serializable, so it goes into the extra as it is.
 */
public final void onClick(View v) {
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();	
    Intent intent = new Intent();
    Serializable info = WeShopReceiverAddressMgtView.getAddressList(adapter.addressView).receivers.get(position);
	intent.putExtra("ReceiverInfo", info);
	adapter.activity.setResult(10002, intent);
	adapter.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
}
}
