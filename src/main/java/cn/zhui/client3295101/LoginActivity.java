package cn.zhui.client3295101;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.zhui.client3295101.view.WeShopLoginView;
import unnamed.LoginLayout;

/**
 * The login screen: user name and password above, phone number and SMS code below. A login
 * that works closes it (RESULT_OK).
 */
public final class LoginActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LinearLayout box = new LinearLayout(this);
    box.setOrientation(LinearLayout.VERTICAL);
    box.addView(new LoginLayout(this, this));
    box.addView(new WeShopLoginView(this));
    addContent(box);
  }

  /** The handler of the screen's thread, for the login's background work. */
  public static Handler getHandler(LoginActivity activity)
  {
    return activity.handler;
  }
}
