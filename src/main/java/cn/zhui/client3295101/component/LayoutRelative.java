package cn.zhui.client3295101.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The container every screen's view is added to; as a BaseActivity's root it can refuse touches
 * while the side panel slides.
 */
public class LayoutRelative extends RelativeLayout
{
  private boolean touchable = true;

  public LayoutRelative(Context context)
  {
    super(context);
  }

  public LayoutRelative(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Whether the children get touches. */
  public void setTouchable(boolean touchable)
  {
    this.touchable = touchable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    return !this.touchable || super.onInterceptTouchEvent(event);
  }
}
