package cn.zhui.client3295101;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** Account management: change user name, change password, log in again, user info. */
public final class ManageAccountActivity extends BaseActivity
{
  /** The four rows. */
  public ListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addContent(new ManageAccountLayout(this, this));
  }
}
