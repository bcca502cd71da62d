package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.UserInfoActivity;

/**
 * The user-info screen's content: the user's name and bound phone and one button, "log out"
 * when a phone is bound, else "log in" (which offers login or registration).
 */
public final class UserInfoLayout extends LinearLayout
{
  /** The screen showing it. */
  final UserInfoActivity host;

  /** Shows result's user; a failed or missing result shows the "please log in" text. */
  public UserInfoLayout(UserInfoActivity host, UserInfoResult result)
  {
    super(host);
    this.host = host;
    setOrientation(VERTICAL);
    ShopUserInfo.User user = (result != null && result.userInfo != null) ? result.userInfo.user : null;
    String phone = user == null ? "" : user.phone;
    TextView name = new TextView(host);
    name.setText(user == null ? host.getString(R.string.login_required) : user.name);
    addView(name);
    TextView phoneView = new TextView(host);
    phoneView.setText(phone);
    addView(phoneView);
    Button button = new Button(host);
    button.setText(phone.length() > 0 ? R.string.logout : R.string.login);
    button.setOnClickListener(new LogoutClickListener(this, host, phone));
    addView(button);
  }
}
