package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.WeShopCommentListView;

/**
 * Closes the dialog for any button; the view argument is not kept.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener (WeShopCommentListView v) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
