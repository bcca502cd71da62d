package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3295101.LoginActivity;

final class LoginNowClickListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener owner;
  
  LoginNowClickListener(LogoutClickListener paramLogoutClickListener)
  {
    this.owner = paramLogoutClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.owner.layout.host, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.owner.layout.host.startActivity(localIntent);
    this.owner.layout.host.finish();
  }
}
