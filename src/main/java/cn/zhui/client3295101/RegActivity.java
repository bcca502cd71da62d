package cn.zhui.client3295101;

import android.os.Bundle;

import cn.zhui.client3295101.view.WeShopLoginView;

/**
 * Registration: the phone number is the account. The user asks for an SMS code and sends it;
 * an unknown phone gets a new account (named after the phone) and is logged in.
 */
public final class RegActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addContent(new WeShopLoginView(this));
    setTitleBar(getString(R.string.register), null);
  }
}
