package unnamed;

import cn.zhui.client3295101.OptionListActivity;

public final class OptionItem
{
  public String label = "";
  int type = 0;
  /** The value a form sends for this option (form drop-downs and check boxes). */
  public String value = "";
  
  public OptionItem(OptionListActivity activity, String label, int type)
  {
    this.label = label;
    this.type = type;
  }

  /** A form option: label shown, value sent. */
  public OptionItem(String label, String value)
  {
    this.label = label;
    this.value = value;
  }

  /** The options under key, each with Label and Value. */
  public static java.util.ArrayList<OptionItem> list(ApiNode node, String key)
  {
    java.util.ArrayList<OptionItem> options = new java.util.ArrayList<OptionItem>();
    for (ApiNode option : node.getList(key))
      options.add(new OptionItem(option.getString("Label"), option.getString("Value")));
    return options;
  }
}
