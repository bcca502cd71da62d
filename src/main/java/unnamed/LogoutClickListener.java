package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.UserInfoActivity;

final class LogoutClickListener
  implements View.OnClickListener
{
  final UserInfoLayout layout;
  private String boundPhone;
  
  LogoutClickListener(UserInfoLayout layout, UserInfoActivity activity, String boundPhone)
  {
    this.layout = layout;
    this.boundPhone = boundPhone;
  }
  
  public final void onClick(View v)
  {
    if (!this.boundPhone.equals(""))
    {
      new AlertDialog.Builder(this.layout.host).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new UserInfoLogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
    }
    else
    {
      String message = this.layout.host.getString(2131165727);
      new AlertDialog.Builder(this.layout.host).setIcon(2130837672).setTitle(2131165224).setMessage(message).setPositiveButton(2131165228, new LoginNowClickListener(this)).setNeutralButton(2131165267, new RegisterClickListener(this)).setNegativeButton(2131165268, new LoginCancelListener(this)).show();
    }
  }
}
