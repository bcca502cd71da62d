package unnamed;

import cn.zhui.client3295101.OptionListActivity;

public final class OptionItem
{
  String label = "";
  int type = 0;
  
  public OptionItem(OptionListActivity paramOptionListActivity, String paramString, int paramInt)
  {
    this.label = paramString;
    this.type = paramInt;
  }
}
