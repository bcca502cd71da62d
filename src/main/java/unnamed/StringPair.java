package unnamed;

import cn.zhui.client3295101.view.ActionView;

/**
 * Holds two strings. The ActionView argument is not stored.
 */
public final class StringPair
{
  public String first;
  public String second;

  public StringPair(ActionView paramActionView, String paramString1, String paramString2)
  {
    this.first = paramString1;
    this.second = paramString2;
  }
}
