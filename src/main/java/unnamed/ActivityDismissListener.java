/*
 * Dialog button handler that just dismisses the dialog it was clicked on, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.BaseActivity;

public final class ActivityDismissListener implements DialogInterface.OnClickListener{

	public ActivityDismissListener(BaseActivity baseActivity)
	{
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
