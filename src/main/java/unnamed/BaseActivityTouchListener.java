/*
 * Hides the activity's overlay on any touch. Returning false leaves the event unconsumed, so the
 * touched view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener
{
	private BaseActivity activity;

	public BaseActivityTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		activity.hideOverlay();
		return false;
	}
}
