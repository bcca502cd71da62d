package unnamed;

import cn.zhui.client3295101.HtmlModeActivity;

/** Sets an HTML-mode screen up (HtmlModeInitializer) once its settings are loaded. */
public final class HtmlModeContext implements Runnable
{
  public final HtmlModeActivity activity;

  public HtmlModeContext(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    new HtmlModeInitializer(this).run();
  }
}
