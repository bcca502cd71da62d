/*
 * Opens a screen for one row's address: it starts BaseActivity for request 60234 with the row's
 * ReceiverInfo and an action item of type 200004. The progress dialog is shown and dismissed
 * within the same call, because starting an activity returns at once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressEditListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;
	
	ReceiverAddressEditListener(ReceiverAddressAdapter listAdapter, int pos) {
		adapter = listAdapter;
		position = pos;
	}
public final void onClick(View v) {
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
    Intent intent = new Intent(adapter.activity, BaseActivity.class);
    Serializable info = WeShopReceiverAddressMgtView.getAddressList(adapter.addressView).receivers.get(position);
	intent.putExtra("ReceiverInfo", info);
	ActionItem item = new ActionItem();
	item.type = 200004;
	intent.putExtra("ActionItem", item);
	adapter.activity.startActivityForResult(intent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
}
}
