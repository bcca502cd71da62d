package cn.zhui.client3295101;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/** Changing the password: the old one and the new one. */
public final class ChangePasswordActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addContent(new ChangePasswordLayout(this, this));
  }

  /** The handler of the screen's thread, for the request's background work. */
  public static Handler getHandler(ChangePasswordActivity activity)
  {
    return activity.handler;
  }
}
