package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.Serializable;

/** How a module shows its items: the style type of the rows (8, 9 striped) and whether it flips. */
public final class PageStyle implements Serializable
{
  private static final long serialVersionUID = 1L;
  public int styleType;
  /** Whether the items are an auto-flipping page strip. */
  public boolean flip;
  /** The animation of each flip. */
  public transient Animation flipAnimation;

  /** Reads StyleType and Flip. */
  public PageStyle(ApiNode node)
  {
    this.styleType = node.getInt("StyleType");
    this.flip = node.getBoolean("Flip");
  }

  /** The fade of a flip, made when first needed. */
  public Animation animation()
  {
    if (this.flipAnimation == null)
    {
      this.flipAnimation = new AlphaAnimation(0.3f, 1f);
      this.flipAnimation.setDuration(400);
    }
    return this.flipAnimation;
  }
}
