/*
 * Timer callback that sends a what == 1 message to the layout's flipHandler, so the flip runs on
 * that handler's thread, not the timer thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client3295101.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTask extends TimerTask
{

	public PageFlipTask(ModulePageLayout layout)
	{
		super();
		pageLayout = layout;
	}

	private ModulePageLayout pageLayout;

	@Override
	public final void run()
	{
		Message message = new Message();
		message.what = 1;
		pageLayout.flipHandler.sendMessage(message);
	}

}
