/*
 * Tracks a menu show animation on the BaseMenuBar. The animating flag is raised at its start, and
 * the menu is marked visible, with the flag cleared, only once it ends.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3295101.view.BaseMenuBar;

public final class MenuShowAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuShowAnimationListener(BaseMenuBar bar)
  {
    this.menuBar = bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuVisible(this.menuBar, true);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
