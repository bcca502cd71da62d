package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client3295101.R;

/** The account row: shows who is logged in and offers account management. */
final class AccountOptionClickListener implements View.OnClickListener
{
  final OptionListAdapter adapter;

  AccountOptionClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  /** A dialog with the remembered user name (or "please log in") and a manage button. */
  public final void onClick(View v)
  {
    String name = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
    new AlertDialog.Builder(adapter.activity).setTitle(R.string.manageaccount).setMessage(name.length() > 0 ? name : adapter.activity.getString(R.string.login_required))
      .setPositiveButton(R.string.manageaccount, new ManageAccountClickListener(this)).setNegativeButton(R.string.cancel, null).show();
  }
}
