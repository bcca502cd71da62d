/*
 * Builds the option list screen by inflating option_list into this layout and storing its ListView
 * in the activity with one-pixel dividers. Only then does it call fillList, because
 * OptionListAdapter reads activity.listView.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.R;

public final class OptionListLayout
  extends RelativeLayout
{
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.option_list, this);
    activity.listView = ((ListView)findViewById(R.id.option_list));
    activity.listView.setDividerHeight(1);
    OptionListActivity.fillList(activity);
  }
}
