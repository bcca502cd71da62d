/*
 * Fetches the shopping-cart item count in the background, with no loading dialog. On success it
 * stores the count in MyApplication.cartCount. It then either refreshes the given adapter or, when
 * only a count view is given, shows or hides that view with the number.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;

public final class ShopCartCountTask extends AsyncTask{
	private Context context = null;
	private CartCountResult countResult;
	private TextView countView;
	private CartAdapter adapter;
	private boolean hideWhenZero = false;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchCartCount();
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		CartCountResult loaded = (CartCountResult)result;
		if(loaded != null)
		{
			if(loaded.status.success)
			{
				MyApplication.cartCount = countResult.count;
				// A count view is only touched when no adapter is given; with an adapter, only the
				// refresh below runs.
				if((countView != null)&&(adapter == null))
				{
					if(countResult.count > 0)
					{
						// With hideWhenZero set, the view is hidden even for a positive count,
						// though its text is still updated.
						if(hideWhenZero)
							countView.setVisibility(View.GONE);
						else
							countView.setVisibility(View.VISIBLE);
						countView.setText(countResult.count + "");
					}
					else
						countView.setVisibility(View.GONE);
				}
				if(adapter != null)
					adapter.notifyDataSetChanged();
			}
			else
				ActionDispatcher.showError((Activity)context, loaded.status.message, loaded.status);
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
		super.onPostExecute(result);
	}
	
	public ShopCartCountTask(Context context, TextView countView, CartAdapter adapter, boolean hideWhenZero)
	{
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
		this.hideWhenZero = hideWhenZero;
	}
	
	private CartCountResult fetchCartCount()
	{
		try
		{
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(context);
			// Any exception leaves countResult null, which is reported as no result.
			countResult = new CartCountResult(HttpClient.request(context, url, 0, true, false));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return countResult;
	}
}
