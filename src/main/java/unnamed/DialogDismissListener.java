package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

/**
 * Closes the given dialog. The activity argument is accepted but not stored.
 */
public final class DialogDismissListener implements
		View.OnClickListener {
	  private Dialog dialog;
	  
	public DialogDismissListener(MyCouponActivity paramMyCouponActivity,Dialog localDialog)
	{
		this.dialog =localDialog;
	}

	public void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
