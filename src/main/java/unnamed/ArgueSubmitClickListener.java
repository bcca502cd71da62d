/*
 * Shows the argue activity's progress dialog on the UI thread, then hands the submission to an
 * ArgueSubmitTask running on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.WeShopArgueActivity;

public final class ArgueSubmitClickListener
  implements View.OnClickListener
{
  /**
   * Read by ArgueSubmitTask, which reaches the activity through this field.
   */
  final WeShopArgueActivity activity;
  
  public ArgueSubmitClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
