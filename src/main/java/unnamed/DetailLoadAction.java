package unnamed;

import android.os.Build;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the detail page's background loads when invoked as a Loadable.
 */
public final class DetailLoadAction implements Loadable
{
	private WeShopDetailPageView view;
	private DetailData detail;

	public DetailLoadAction(WeShopDetailPageView view, DetailData detail)
	{
		this.view = view;
		this.detail = detail;
	}

	@Override
	public final void onLoad()
	{
		// The cart count task is built only when a(view) is non-null and detail.c.l is set.
		if (WeShopDetailPageView.a(this.view) != null && this.detail.c.l)
		{
			WeShopDetailPageView.a(this.view, new ShopCartCountTask(WeShopDetailPageView.b(this.view), WeShopDetailPageView.a(this.view), null, this.detail.b));

			// From Honeycomb on, AsyncTask.execute runs tasks one at a time, so a dedicated pool
			// lets this task run in parallel.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.c(this.view).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
			}
			else
			{
				WeShopDetailPageView.c(this.view).execute();
			}
		}

		// This load depends only on MyApplication.e, not on whether the cart branch ran.
		if (!MyApplication.e)
		{
			WeShopDetailPageView.a(this.view, new DetailExtraLoadTask(WeShopDetailPageView.b(this.view)));

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.d(this.view).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
			}
			else
			{
				WeShopDetailPageView.d(this.view).execute();
			}
		}
	}
}
