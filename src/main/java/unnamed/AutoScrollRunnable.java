/*
 * Runs an endless loop that steps the detail page's gallery every 3000 ms. It moves back and forth
 * between the first and last picture by flipping the view's sliding-back flag at each end.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable
{
	private WeShopDetailPageView view;

	public AutoScrollRunnable(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// Takes one step every 3000 ms until its thread is interrupted (the page closes).
		while (true)
		{
			try
			{
				Thread.sleep(3000L);
			}
			catch (InterruptedException e)
			{
				// Interrupting the thread is the only way out of this loop.
				return;
			}

			// The position is read before the step, so the flip comes one tick after an end is
			// reached. With 4 pictures, the tick that starts at position 3 still calls stepForward
			// and then switches to backward.
			int position = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
			WeShopDetailPageView.setTouched(this.view, false);

			if (WeShopDetailPageView.isSlidingBack(this.view))
			{
				WeShopDetailPageView.getGallery(this.view).stepBack();

				// 到达第一项时反转方向
				if (position <= 0)
				{
					WeShopDetailPageView.setSlidingBack(this.view, !WeShopDetailPageView.isSlidingBack(this.view));
				}
			}
			else
			{
				WeShopDetailPageView.getGallery(this.view).stepForward();

				// 到达最后一项时反转方向
				if (position >= WeShopDetailPageView.getShopDetail(this.view).pictures.size() - 1)
				{
					WeShopDetailPageView.setSlidingBack(this.view, !WeShopDetailPageView.isSlidingBack(this.view));
				}
			}
		}
	}
}
