package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client3295101.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{

	public RelativeGestureListener(LayoutRelative layoutrelative)
	{
		super();
		layout = layoutrelative;
	}

	private LayoutRelative layout;

	@Override
	public final boolean onDown(MotionEvent motionevent)
	{
		// Touch-down starts intercepting only when dragging is both enabled and active.
		if(layout.dragEnabled && layout.dragActive)
		{
			LayoutRelative.setIntercepting(layout, true);
		}
		return super.onDown(motionevent);
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		boolean flag = false;
		if(null != motionevent && null != motionevent1 && layout.dragEnabled && layout.dragActive)
		{
			if(!LayoutRelative.isIntercepting(layout) && null != LayoutRelative.getScrollListener(layout))
			{
				LayoutRelative.getScrollListener(layout);
			}
			// True only for a rightward move with under 6 px vertical drift from the down event,
			// e.g. from (100,200) to (150,203).
			if(motionevent.getX() - motionevent1.getX() < 0.0F && Math.abs(motionevent.getY() - motionevent1.getY()) < 6F)
			{
				flag = true;
			}
		}
		return flag;
	}
}
