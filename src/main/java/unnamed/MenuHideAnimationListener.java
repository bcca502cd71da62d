/*
 * Tracks a menu hide animation on the BaseMenuBar. The animating flag is raised when it starts;
 * when it ends, the menu is marked hidden and the flag cleared. During the animation the menu
 * still counts as visible.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3295101.view.BaseMenuBar;

public final class MenuHideAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuHideAnimationListener(BaseMenuBar bar)
  {
    this.menuBar = bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuVisible(this.menuBar, false);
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
