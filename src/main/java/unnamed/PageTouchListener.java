/*
 * On each content touch, first notifies the activity through onContentTouch, then switches the
 * activity's sliding layout touch handling off while the page layout is intercepting touches and
 * back on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.ModulePageLayout;

public final class PageTouchListener
	implements TouchListener
{

	public PageTouchListener(ModulePageLayout layout, BaseActivity baseActivity)
	{
		pageLayout = layout;
		activity = baseActivity;
	}

	private ModulePageLayout pageLayout;

	private BaseActivity activity;

	@Override
	public final void onTouch(MotionEvent event)
	{
		activity.onContentTouch();

		if(ModulePageLayout.isInterceptingTouch(pageLayout))
		{
			activity.slidingLayout.setTouchable(false);
			return;
		} else
		{
			activity.slidingLayout.setTouchable(true);
			return;
		}
	}
}
