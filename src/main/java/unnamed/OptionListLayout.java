package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.OptionListActivity;

public final class OptionListLayout
  extends RelativeLayout
{
  public OptionListLayout(OptionListActivity paramOptionListActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903147, this);
    paramOptionListActivity.listView = ((ListView)findViewById(2131362149));
    paramOptionListActivity.listView.setDividerHeight(1);
    OptionListActivity.fillList(paramOptionListActivity);
  }
}
