/*
 * Closes the WeShopArgueActivity it was built with whenever the attached view is clicked, with no
 * other side effect.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.WeShopArgueActivity;

public final class BackClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;
  
  public BackClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
