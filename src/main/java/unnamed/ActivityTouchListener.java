/*
 * Touch handler that, for every touch event passed to it, asks the stored activity to hide its
 * overlay.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3295101.BaseActivity;

public final class ActivityTouchListener implements TouchListener{
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}
	
	@Override
	public void onTouch(MotionEvent event)
	{
		activity.hideOverlay();
	}
}
