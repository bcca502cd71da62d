/*
 * Caches the five text views of one address row, filled by ReceiverAddressAdapter on inflation;
 * the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3295101.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
	TextView defaultView;
	TextView nameView;
	TextView addressView;
	TextView postcodeView;
	TextView phoneView;
	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView addressMgtView) {
	}
}
