package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.R;

/**
 * The float button clicked (not through a touch, which HtmlDragTouchListener handles): asks, then
 * quits the app (ExitAppDialogListener).
 */
public final class HtmlFloatClickListener implements View.OnClickListener
{
  final HtmlModeInitializer initializer;

  HtmlFloatClickListener(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  public void onClick(View v)
  {
    new AlertDialog.Builder(this.initializer.holder.activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog)
      .setMessage(R.string.quit_html_mode).setPositiveButton(R.string.yes, new ExitAppDialogListener(this))
      .setNegativeButton(R.string.no, new DismissDialogListener(this)).show();
  }
}
