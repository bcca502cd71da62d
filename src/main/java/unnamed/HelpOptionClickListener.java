package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;

/** The help row: opens the help page as a web page, or says there is none. */
final class HelpOptionClickListener implements View.OnClickListener
{
  private final OptionListAdapter adapter;

  HelpOptionClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    if (MyApplication.helpUrl == null || MyApplication.helpUrl.length() == 0)
    {
      Toast.makeText(adapter.activity, R.string.no_help, Toast.LENGTH_SHORT).show();
      return;
    }
    ActionItem action = new ActionItem();
    action.actionId = 20;
    action.type = 10;
    action.sourceId = MyApplication.helpUrl;
    ActionDispatcher.dispatch(adapter.activity, action, null);
  }
}
