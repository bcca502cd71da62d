/*
 * Handles the submit button of the coupon-key dialog. Typed text is passed to the activity's
 * draw-coupon call, and then the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3295101.MyCouponActivity;

public final class CouponSubmitListener implements View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;

	public CouponSubmitListener(MyCouponActivity activity,
			EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// Empty input draws nothing. The dialog is dismissed in both cases.
		if (this.input.getText().length() > 0) {
			if (!this.input.getText().equals("")) {
				MyCouponActivity.drawCoupon(this.activity, this.input.getText().toString());
			}
		}
		this.dialog.dismiss();
	}
}
