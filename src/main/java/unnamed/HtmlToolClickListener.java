/*
 * Toggles the HTML-mode toolbar: each click reads its current visibility and flips it, VISIBLE to
 * GONE and anything else, INVISIBLE included, to VISIBLE, so no space is kept while it is hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.HtmlModeActivity;

/** The overlay's tools button: shows or hides the bottom toolbar. */
final class HtmlToolClickListener implements View.OnClickListener
{
  private final HtmlModeInitializer initializer;

  HtmlToolClickListener(HtmlModeInitializer initializer)
  {
    this.initializer = initializer;
  }

  public void onClick(View v)
  {
    View toolbar = HtmlModeActivity.getToolbar(this.initializer.holder.activity);
    toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }
}
