package unnamed;

import android.view.View;

/** The overlay's action button: runs the first of the HTML-mode actions. */
final class HtmlActionClickListener implements View.OnClickListener
{
  private final HtmlModeInitializer initializer;

  HtmlActionClickListener(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  public void onClick(View v)
  {
    if (this.initializer.holder.activity.config.actions.size() > 0)
      ActionDispatcher.dispatch(this.initializer.holder.activity, this.initializer.holder.activity.config.actions.get(0), null);
  }
}
