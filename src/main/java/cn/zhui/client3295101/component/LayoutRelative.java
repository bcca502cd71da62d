package cn.zhui.client3295101.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;
import unnamed.ScrollCallback;

/**
 * The container every screen's view is added to; as a BaseActivity's root it can refuse touches
 * while the side panel slides, and with dragging enabled it takes a rightward drag for itself.
 */
public class LayoutRelative extends RelativeLayout
{
  private boolean touchable = true;
  /** Whether a drag may open the side panel. */
  public boolean dragEnabled;
  /** Whether dragging is active now (the panel can move). */
  public boolean dragActive;
  private boolean intercepting;
  private ScrollCallback scrollListener;
  private final GestureDetector gestureDetector;

  public LayoutRelative(Context context)
  {
    this(context, null);
  }

  public LayoutRelative(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.gestureDetector = new GestureDetector(context, new RelativeGestureListener(this));
  }

  /** Whether the children get touches. */
  public void setTouchable(boolean touchable)
  {
    this.touchable = touchable;
  }

  /** The listener told of drags; may be null. */
  public void setScrollListener(ScrollCallback listener)
  {
    this.scrollListener = listener;
  }

  public static void setIntercepting(LayoutRelative layout, boolean intercepting)
  {
    layout.intercepting = intercepting;
  }

  public static boolean isIntercepting(LayoutRelative layout)
  {
    return layout.intercepting;
  }

  public static ScrollCallback getScrollListener(LayoutRelative layout)
  {
    return layout.scrollListener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.intercepting = false;
    boolean drag = this.dragEnabled && this.gestureDetector.onTouchEvent(event);
    return !this.touchable || drag || super.onInterceptTouchEvent(event);
  }
}
