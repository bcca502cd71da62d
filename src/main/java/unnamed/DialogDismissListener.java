/*
 * Button listener whose only work is to close the dialog it was built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

public final class DialogDismissListener implements
		View.OnClickListener {
	  private Dialog dialog;
	  
	public DialogDismissListener(MyCouponActivity activity,Dialog dialog)
	{
		this.dialog =dialog;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
