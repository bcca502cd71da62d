/*
 * Dialog button that opens the login screen from the host of the owner's layout, then finishes
 * that host so that going back does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3295101.LoginActivity;

final class LoginNowClickListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener owner;
  
  LoginNowClickListener(LogoutClickListener owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.owner.layout.host, LoginActivity.class);
    intent.putExtra("isExtends", true);
    this.owner.layout.host.startActivity(intent);
    this.owner.layout.host.finish();
  }
}
