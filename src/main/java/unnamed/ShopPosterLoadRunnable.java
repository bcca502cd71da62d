/*
 * Requests the shop's poster by its id through WeShopApi and, on a successful status, posts
 * ShopPosterPostRunnable to the detail view's handler. An unsuccessful status is dropped silently,
 * and an exception only prints its stack trace.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopPosterLoadRunnable implements Runnable
{
	final WeShopDetailPageView view;
	
	public ShopPosterLoadRunnable (WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		try
		{
			ShopPosterResult poster = WeShopApi.getShopPoster(this.view
					.getContext(), WeShopDetailPageView.getShopDetail(this.view)
					.shop.poster.id);
			
			if (poster.status.success)
			{
				WeShopDetailPageView.getHandler(this.view)
					.post(new ShopPosterPostRunnable(this, poster));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
