package cn.zhui.client3295101;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOkListener;

/**
 * The new-content alarm raised by CheckNewService: the new content's text; OK opens it in
 * main, the other button closes the alarm.
 */
public final class AlarmAlert extends Activity
{
  /** The dialog shown. */
  public AlertDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    AlarmInfo info = new AlarmInfo(getIntent().getExtras());
    this.dialog = new AlertDialog.Builder(this).setIcon(R.drawable.weshop_icon).setTitle(R.string.app_name).setMessage(info.newContent)
      .setPositiveButton(R.string.ok, new AlarmOkListener(this, info)).setNegativeButton(R.string.cancel, new AlarmDismissListener(this))
      .setCancelable(false).show();
  }
}
