/*
 * Runs on any button of the dialog it is attached to, since which is not checked: it empties the
 * in-memory and saved login string, user name and password, resets the TSID and haveSend
 * preferences, then finishes the user-info screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class UserInfoLogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private LogoutClickListener owner;
  
  UserInfoLogoutConfirmListener(LogoutClickListener owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    UrlConfig.loginString = "";
    SharedPreferences.Editor editor = this.owner.layout.host.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    editor.commit();
    // This is set before finish() so the calling screen receives result code 1.
    this.owner.layout.host.setResult(1);
    PrefsStore store = new PrefsStore(this.owner.layout.host.getBaseContext().getSharedPreferences("cn.zhui.client3295101_preferences", Context.MODE_PRIVATE));
    store.put("TSID", "");
    store.put("haveSend", false);
    this.owner.layout.host.finish();
  }
}
