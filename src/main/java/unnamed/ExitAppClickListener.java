/*
 * Confirms exit from the dialog opened by HtmlExitClickListener. It marks the activity RESULT_OK
 * and calls exitAll, and then System.exit(0) ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.MyApplication;

final class ExitAppClickListener implements android.content.DialogInterface.OnClickListener
{
	private HtmlExitClickListener parent;

	ExitAppClickListener(HtmlExitClickListener parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		parent.initializer.holder.activity.setResult(android.app.Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
