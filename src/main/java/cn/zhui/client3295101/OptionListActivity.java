package cn.zhui.client3295101;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list: settings, account, help, about, update check, share and logout. Opened from
 * the user centre (extras isFromUserInfo, HideAccount) it hides the account row when asked and
 * reports a logout with result 10099.
 */
public final class OptionListActivity extends BaseActivity
{
  /** The rows. */
  public ListView listView;
  /** Whether the account row is hidden, so the later rows' icons move up by one. */
  public boolean shiftMenuIcons;
  /** Whether the user centre opened this list (sent back with the logout result). */
  public boolean isFromUserInfo;
  private Dialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    this.isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
    this.shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
    super.onCreate(savedInstanceState);
    setTitleBar(getString(R.string.menu_settings), null);
    addContent(new OptionListLayout(this, this));
  }

  /** Fills the list with its rows; the row type picks the row's click listener. */
  public static void fillList(OptionListActivity activity)
  {
    ArrayList<OptionItem> items = new ArrayList<OptionItem>();
    items.add(new OptionItem(activity, activity.getString(R.string.menu_settings), 1));
    if (!activity.shiftMenuIcons)
      items.add(new OptionItem(activity, activity.getString(R.string.manageaccount), 2));
    items.add(new OptionItem(activity, activity.getString(R.string.help), 3));
    items.add(new OptionItem(activity, activity.getString(R.string.menu_kw_about), 4));
    items.add(new OptionItem(activity, activity.getString(R.string.check_update), 5));
    items.add(new OptionItem(activity, activity.getString(R.string.share_app), 6));
    items.add(new OptionItem(activity, activity.getString(R.string.logout), 7));
    activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
  }

  /** The progress dialog shown while logging out. */
  public static Dialog getProgressDialog(OptionListActivity activity)
  {
    if (activity.progressDialog == null)
      activity.progressDialog = LoadingDialog.create(activity);
    return activity.progressDialog;
  }
}
