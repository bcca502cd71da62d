package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The page strip of a flip module: the current page in front, the next one behind. */
public final class PageHolder
{
  public final PageView pageView;

  public PageHolder(Context context)
  {
    this.pageView = new PageView(context);
  }

  /** The two page containers, stacked. */
  public static final class PageView extends FrameLayout
  {
    public final FrameLayout backContainer;
    public final FrameLayout frontContainer;

    PageView(Context context)
    {
      super(context);
      this.backContainer = new FrameLayout(context);
      this.backContainer.setVisibility(INVISIBLE);
      addView(this.backContainer);
      this.frontContainer = new FrameLayout(context);
      addView(this.frontContainer);
    }
  }
}
