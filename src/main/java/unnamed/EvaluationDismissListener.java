/*
 * Closes the dialog whichever button was pressed. The constructor takes the evaluation view but
 * keeps nothing from it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.WeShopEvaluationView;

public final class EvaluationDismissListener implements DialogInterface.OnClickListener
{
	public EvaluationDismissListener(WeShopEvaluationView view)
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.content.DialogInterface.OnClickListener#onClick(android.content
	 * .DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
