/*
 * When the share row is clicked, builds a plain-text message about the app and lets the user pick
 * the sending app from a system chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.R;

/** The share row: recommends the app through any app that sends text. */
final class ShareOptionClickListener implements View.OnClickListener
{
  private final OptionListAdapter adapter;

  ShareOptionClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    // The share_title string takes the app name as its format argument, so the message names this
    // app.
    String text = adapter.activity.getString(R.string.share_title, adapter.activity.getString(R.string.app_name));
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    adapter.activity.startActivity(Intent.createChooser(send, adapter.activity.getString(R.string.share_app)));
  }
}
