/*
 * Opens one of two dialogs from the user-info layout's host activity, depending on whether a phone
 * number is bound. A bound number brings a yes/no logout confirmation. An empty one brings a login
 * prompt with login, register and later buttons, and each button's listener keeps this object to
 * reach the layout.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3295101.R;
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
    // boundPhone must be non-null because equals is called on it; only the empty string takes the
    // login branch.
    if (!this.boundPhone.equals(""))
    {
      new AlertDialog.Builder(this.layout.host).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(R.string.logout_confirm).setPositiveButton(R.string.yes, new UserInfoLogoutConfirmListener(this)).setNegativeButton(R.string.no, new LogoutCancelListener(this)).show();
    }
    else
    {
      String message = this.layout.host.getString(R.string.login_required);
      new AlertDialog.Builder(this.layout.host).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.login_now, new LoginNowClickListener(this)).setNeutralButton(R.string.register, new RegisterClickListener(this)).setNegativeButton(R.string.later, new LoginCancelListener(this)).show();
    }
  }
}
