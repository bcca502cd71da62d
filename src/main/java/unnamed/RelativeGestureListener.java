/*
 * Gesture callbacks for LayoutRelative that act only while dragEnabled and dragActive are both
 * set: a press marks the layout as intercepting, and a scroll counts as handled only for a
 * rightward drag within 6 px vertically.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client3295101.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{

	public RelativeGestureListener(LayoutRelative layoutRelative)
	{
		super();
		layout = layoutRelative;
	}

	private LayoutRelative layout;

	@Override
	public final boolean onDown(MotionEvent e)
	{
		if(layout.dragEnabled && layout.dragActive)
		{
			LayoutRelative.setIntercepting(layout, true);
		}
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		boolean handled = false;
		if(null != e1 && null != e2 && layout.dragEnabled && layout.dragActive)
		{
			if(!LayoutRelative.isIntercepting(layout) && null != LayoutRelative.getScrollListener(layout))
			{
				LayoutRelative.getScrollListener(layout);
			}
			// From (100, 200) to (140, 204): x difference −40 < 0 and |dy| 4 < 6, so the scroll is
			// consumed.
			if(e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6F)
			{
				handled = true;
			}
		}
		return handled;
	}
}
