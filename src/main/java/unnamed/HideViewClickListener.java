package unnamed;

import android.view.View;

import cn.zhui.client3295101.BaseActivity;

/**
 * Hides overlayView on click using GONE, so it stops taking up layout space.
 */
public final class HideViewClickListener implements View.OnClickListener{
	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.overlayView.setVisibility(View.GONE);
	}
}
