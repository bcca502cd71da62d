/*
 * Dialog button that closes the dialog and then ends the payment screen. The result code is the
 * action item's uiControl, the same code PayResultHandler sets on status {9000}.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.PaylistActivity;

public final class PayDismissListener implements
		DialogInterface.OnClickListener {
	private PaylistActivity payActivity;

	public PayDismissListener(PaylistActivity activity) {
		this.payActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		payActivity.setResult(this.payActivity.actionItem.uiControl);
		payActivity.finish();
	}
}
