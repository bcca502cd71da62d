package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Starts the detail page's background loads when invoked as a Loadable.
 */
public final class DetailLoadAction implements Loadable
{
	private WeShopDetailPageView view;
	private CommodityDetail detail;

	public DetailLoadAction(WeShopDetailPageView view, CommodityDetail detail)
	{
		this.view = view;
		this.detail = detail;
	}

	@Override
	public final void onLoad()
	{
		// The cart count task is built only when the page has a cart count view and counts the cart.
		if (WeShopDetailPageView.getCartCountView(this.view) != null && this.detail.shop.countsCart)
		{
			WeShopDetailPageView.setCartCountTask(this.view, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCartCountView(this.view), null, this.detail.shop.hideCartCount));

			// From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the shared thread pool
			// lets this task run in parallel.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else
			{
				WeShopDetailPageView.getCartCountTask(this.view).execute();
			}
		}

		// This load depends only on MyApplication.posterShown, not on whether the cart branch ran.
		if (!MyApplication.posterShown)
		{
			WeShopDetailPageView.setExtraLoadTask(this.view, new DetailExtraLoadTask(WeShopDetailPageView.getActivity(this.view)));

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getExtraLoadTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else
			{
				WeShopDetailPageView.getExtraLoadTask(this.view).execute();
			}
		}
	}
}
