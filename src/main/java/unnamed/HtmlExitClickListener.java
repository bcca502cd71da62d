/*
 * Builds the confirmation on the activity held by the initializer's holder. The yes button hands
 * this listener to ExitAppClickListener and the no button to DismissDialogListener, so the app
 * keeps running until the user picks yes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.R;

/** The overlay's exit button: asks, then quits the app (ExitAppClickListener). */
public final class HtmlExitClickListener implements View.OnClickListener
{
  final HtmlModeInitializer initializer;

  HtmlExitClickListener(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  public void onClick(View v)
  {
    new AlertDialog.Builder(this.initializer.holder.activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog)
      .setMessage(R.string.quit_html_mode).setPositiveButton(R.string.yes, new ExitAppClickListener(this))
      .setNegativeButton(R.string.no, new DismissDialogListener(this)).show();
  }
}
