package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class UserInfoLogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener owner;
  
  UserInfoLogoutConfirmListener(LogoutClickListener paramLogoutClickListener)
  {
    this.owner = paramLogoutClickListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    UrlConfig.loginString = "";
    SharedPreferences.Editor localEditor = this.owner.owner.host.getSharedPreferences("login", 0).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    localEditor.commit();
    this.owner.owner.host.setResult(1);
    SharedPreferences localSharedPreferences = this.owner.owner.host.getBaseContext().getSharedPreferences("cn.zhui.client3295101_preferences", 0);
    PrefsStore localPrefsStore = new PrefsStore(localSharedPreferences);
    localPrefsStore.put("TSID", "");
    localPrefsStore.put("haveSend", false);
    this.owner.owner.host.finish();
  }
}
