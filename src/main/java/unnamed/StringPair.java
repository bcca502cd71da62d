/*
 * Holds two strings as public mutable fields. The ActionView argument is not kept.
 */
package unnamed;

import cn.zhui.client3295101.view.ActionView;

public final class StringPair
{
  public String first;
  public String second;

  public StringPair(ActionView view, String first, String second)
  {
    this.first = first;
    this.second = second;
  }
}
