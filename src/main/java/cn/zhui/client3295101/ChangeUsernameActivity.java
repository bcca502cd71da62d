package cn.zhui.client3295101;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** Changing the user name: the old one and the new one. */
public final class ChangeUsernameActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addContent(new ChangeUsernameLayout(this, this));
  }
}
