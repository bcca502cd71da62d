/*
 * Performs one automatic page flip for each message whose what is 1, as posted by PageFlipTask,
 * and ignores other messages. The flip index lives in ModulePageLayout and is read or advanced
 * through its static accessors, while the adapter supplies the views put into the front and back
 * containers of the holder's page view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client3295101.component.ModulePageLayout;

public final class PageFlipHandler extends Handler
{

	public PageFlipHandler(ModulePageLayout layout, int count, PageHolder pageHolder, PageStyle pageStyle, PageItemAdapter pageAdapter, View view)
	{
		super();
		pageLayout = layout;
		pageCount = count;
		holder = pageHolder;
		style = pageStyle;
		adapter = pageAdapter;
		currentView = null;
	}

	private ModulePageLayout pageLayout;

	private int pageCount;

	private PageHolder holder;

	private PageStyle style;

	private PageItemAdapter adapter;

	private View currentView;

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		if(message.what == 1)
		{
			if(pageCount > 1)
			{
				// Emptying both containers first leaves exactly one page view per side after each
				// flip.
				holder.pageView.setAnimation(style.flipAnimation);
				holder.pageView.frontContainer.removeAllViews();
				holder.pageView.backContainer.removeAllViews();
				// wrap around to the first page after the last one
				if(ModulePageLayout.getFlipIndex(pageLayout) + 1 >= pageCount)
				{
					// With pageCount 3 and index 2, page 2 goes in front, page 0 behind, and the
					// index resets to 0.
					holder.pageView.frontContainer.addView(adapter.getView(ModulePageLayout.getFlipIndex(pageLayout), currentView, null));
					holder.pageView.backContainer.addView(adapter.getView(0, currentView, null));
					ModulePageLayout.setFlipIndex(pageLayout, 0);
					return;
				} else
				{
					// With index 0, page 0 goes in front, page 1 behind, and the index then
					// becomes 1.
					holder.pageView.frontContainer.addView(adapter.getView(ModulePageLayout.getFlipIndex(pageLayout), currentView, null));
					holder.pageView.backContainer.addView(adapter.getView(ModulePageLayout.getFlipIndex(pageLayout) + 1, currentView, null));
					ModulePageLayout.nextFlipIndex(pageLayout);
					return;
				}
			} else
			{
				// A single page gets no animation call and fills only the front container.
				holder.pageView.frontContainer.addView(adapter.getView(ModulePageLayout.getFlipIndex(pageLayout), currentView, null));
				return;
			}
		} else
		{
			return;
		}
	}
}
