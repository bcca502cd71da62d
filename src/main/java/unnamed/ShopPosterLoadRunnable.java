package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Fetches the shop poster by id and posts it to the UI handler only when the status reports
 * success.
 */
public final class ShopPosterLoadRunnable implements Runnable
{
	final WeShopDetailPageView view;
	
	public ShopPosterLoadRunnable (WeShopDetailPageView v)
	{
		this.view = v;
	}

	@Override
	public final void run()
	{
		try
		{
			ShopPosterResult r = WeShopApi.getShopPoster(this.view
					.getContext(), WeShopDetailPageView.getShopDetail(this.view)
					.shop.poster.id);
			
			if (r.status.success)
			{
				WeShopDetailPageView.getHandler(this.view)
					.post(new ShopPosterPostRunnable(this, r));
			}
		}
		catch (Exception e)
		{
			// Any exception is only printed, and the UI gets no update.
			e.printStackTrace();
		}
	}
}
