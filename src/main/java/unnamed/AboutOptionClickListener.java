/*
 * Builds and shows the about dialog on each click; the adapter is kept only to reach its activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.R;

/** The about row: the app's name and version. */
final class AboutOptionClickListener implements View.OnClickListener
{
  private final OptionListAdapter adapter;

  AboutOptionClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    // The message joins the version label, a colon and the version string. OK has no listener, so
    // it only closes the dialog.
    new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.app_name)
      .setMessage(adapter.activity.getString(R.string.current_version) + ": " + adapter.activity.getString(R.string.app_version)).setPositiveButton(R.string.ok, null).show();
  }
}
