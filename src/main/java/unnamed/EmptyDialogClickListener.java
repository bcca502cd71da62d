/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
	public EmptyDialogClickListener(BaseActivity activity)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
