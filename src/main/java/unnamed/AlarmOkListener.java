package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3295101.AlarmAlert;
import cn.zhui.client3295101.main;

/**
 * Opens main in a new task carrying the alarm's fields as extras, then closes the alarm screen.
 */
public final class AlarmOkListener implements DialogInterface.OnClickListener{
	private AlarmAlert alarm = null;
	private AlarmInfo info = null;
	
	public AlarmOkListener(AlarmAlert alarmAlert, AlarmInfo a)
	{
		alarm = alarmAlert;
		info = a;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		Intent intent = new Intent(alarm, main.class);
		// The new-task flag lets main start outside the alarm screen's task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle b = new Bundle();
		b.putInt("SCID", info.scId);
		b.putInt("SoftID", info.softId);
		b.putLong("NewLastID", info.newLastId);
		b.putString("NewContent", info.newContent);
		b.putInt("ZhuiType", info.zhuiType);
		b.putInt("ZhuiID", info.zhuiId);
		intent.putExtras(b);
		// main is started before finish, so the alarm closes only after handing off.
		alarm.startActivity(intent);
		alarm.finish();
	}
}
