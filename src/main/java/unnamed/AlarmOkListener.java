/*
 * Dialog button handler that leaves an alarm alert for the main screen: it copies the alarm's ids
 * and new content into extras, starts main with them, and then finishes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3295101.AlarmAlert;
import cn.zhui.client3295101.main;

public final class AlarmOkListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarm = null;
	private AlarmInfo info = null;
	
	public AlarmOkListener(AlarmAlert alarmAlert, AlarmInfo alarmInfo)
	{
		alarm = alarmAlert;
		info = alarmInfo;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(alarm, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle extras = new Bundle();
		extras.putInt("SCID", info.scId);
		extras.putInt("SoftID", info.softId);
		extras.putLong("NewLastID", info.newLastId);
		extras.putString("NewContent", info.newContent);
		extras.putInt("ZhuiType", info.zhuiType);
		extras.putInt("ZhuiID", info.zhuiId);
		intent.putExtras(extras);
		alarm.startActivity(intent);
		// Finishing after the start removes the alert, so Back from main does not return to it.
		alarm.finish();
	}
}
