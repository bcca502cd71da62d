package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.OptionListActivity;

public final class OptionListLayout
  extends RelativeLayout
{
  public OptionListLayout(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, 2130903147, this);
    activity.listView = ((ListView)findViewById(2131362149));
    activity.listView.setDividerHeight(1);
    OptionListActivity.fillList(activity);
  }
}
