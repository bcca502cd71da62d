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
		// Runs for as long as its thread lives, taking one step every 3000 ms.
		while (true)
		{
			try
			{
				Thread.sleep(3000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}

			// The position is read before stepping, so the direction flips only after a step taken
			// from an end item.
			int position = WeShopDetailPageView.f(this.view).getSelectedItemPosition();
			WeShopDetailPageView.a(this.view, false);

			if (WeShopDetailPageView.q(this.view))
			{
				WeShopDetailPageView.f(this.view).b();

				// 到达第一项时反转方向
				if (position <= 0)
				{
					WeShopDetailPageView.b(this.view, true ^ WeShopDetailPageView.q(this.view));
				}
			}
			else
			{
				WeShopDetailPageView.f(this.view).a();

				// 到达最后一项时反转方向
				if (position >= WeShopDetailPageView.g(this.view).d.d.size() - 1)
				{
					WeShopDetailPageView.b(this.view, true ^ WeShopDetailPageView.q(this.view));
				}
			}
		}
	}
}
