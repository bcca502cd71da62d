package cn.zhui.client3295101.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollViewHandler;

/**
 * A ScrollView that bounces back: pulled down past its top it follows the finger by half the
 * distance, and on release steps the offset back to 0 every 5 ms (ScrollViewHandler).
 */
public class MyScrollViewTo extends ScrollView
{
  private int offset;
  private int step;
  private boolean touchFinish;
  private float lastY;
  private final ScrollViewHandler handler = new ScrollViewHandler(this);

  public MyScrollViewTo(Context context)
  {
    this(context, null);
  }

  public MyScrollViewTo(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.touchFinish = false;
      this.lastY = event.getY();
      break;
    case MotionEvent.ACTION_MOVE:
      float dy = this.lastY - event.getY();
      this.lastY = event.getY();
      if (this.offset < 0 || (getScrollY() == 0 && dy < 0))
      {
        this.offset = Math.min(0, this.offset + (int)(dy / 2));
        scrollTo(0, this.offset);
        return true;
      }
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      release();
      break;
    }
    return super.onTouchEvent(event);
  }

  /** Scrolls; a negative y (pulled past the top) moves the content down by -y instead. */
  @Override
  public void scrollTo(int x, int y)
  {
    if (getChildCount() > 0)
      getChildAt(0).setTranslationY(Math.max(0, -y));
    super.scrollTo(x, Math.max(0, y));
  }

  /** Starts the bounce back from the current (negative) offset. */
  public void release()
  {
    this.touchFinish = true;
    this.step = Math.max(1, -this.offset / 10);
    if (this.offset != 0)
      this.handler.sendEmptyMessage(0);
  }

  public static int getOffset(MyScrollViewTo view)
  {
    return view.offset;
  }

  public static void setOffset(MyScrollViewTo view, int offset)
  {
    view.offset = offset;
  }

  public static void addOffset(MyScrollViewTo view, int delta)
  {
    view.offset += delta;
  }

  public static int getStep(MyScrollViewTo view)
  {
    return view.step;
  }

  public static boolean isTouchFinish(MyScrollViewTo view)
  {
    return view.touchFinish;
  }

  public static ScrollView getScrollView(MyScrollViewTo view)
  {
    return view;
  }
}
