package cn.zhui.client3295101;

import android.os.Bundle;

import unnamed.UserInfoLayout;
import unnamed.UserInfoResult;
import unnamed.WeShopApi;

/**
 * The account's user info: name and bound phone, fetched from the server, with a button that
 * logs out (phone bound) or offers login and registration (not logged in).
 */
public final class UserInfoActivity extends BaseActivity implements Runnable
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitleBar(getString(R.string.userinfo), null);
    new Thread(this).start();
  }

  /** Fetches the user info, then shows it on the screen's thread. */
  public void run()
  {
    UserInfoResult result = null;
    try
    {
      result = WeShopApi.fetchUserInfo(this);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    final UserInfoResult info = result;
    this.handler.post(new Runnable()
    {
      public void run()
      {
        addContent(new UserInfoLayout(UserInfoActivity.this, info));
      }
    });
  }
}
