package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.MyApplication;

final class ExitAppDialogListener implements android.content.DialogInterface.OnClickListener
{
	private HtmlFloatClickListener exitActivity;

	ExitAppDialogListener(HtmlFloatClickListener exitActivity)
	{
		this.exitActivity = exitActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		exitActivity.initializer.holder.activity.setResult(android.app.Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
