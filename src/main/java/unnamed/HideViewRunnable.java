package unnamed;

import android.view.View;

import cn.zhui.client3295101.BaseActivity;

/**
 * Hides overlayView when run. It touches a view, so it must run on the UI thread.
 */
public final class HideViewRunnable implements Runnable {
	private BaseActivity activity;
	
	public HideViewRunnable(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}
	
	@Override
	public void run()
	{
		activity.overlayView.setVisibility(View.GONE);
	}
}
