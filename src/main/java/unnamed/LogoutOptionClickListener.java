/*
 * Shows a yes/no confirmation on the adapter's activity when the row is tapped; only the yes
 * button acts, and no just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.R;

/** The logout row: asks first, then logs out on the server (LogoutConfirmListener). */
final class LogoutOptionClickListener implements View.OnClickListener
{
  final OptionListAdapter adapter;

  LogoutOptionClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    // Passes this listener on so the confirm step can reach the adapter.
    new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(R.string.logout_confirm)
      .setPositiveButton(R.string.yes, new LogoutConfirmListener(this)).setNegativeButton(R.string.no, null).show();
  }
}
