/*
 * Dialog button handler that finishes the stored alarm activity on any button, closing the alert
 * without opening another screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarm;
	
	public AlarmDismissListener(AlarmAlert alarmAlert)
	{
		alarm = alarmAlert;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		alarm.finish();
	}
}
