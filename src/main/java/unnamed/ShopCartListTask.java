/*
 * Loads the shopping-cart list in the background, behind a loading dialog shown by the
 * constructor. On success the list either opens BaseActivity carrying it (mode 0 directly, mode 1
 * for a result) or is added to the given layout as a WeShopCartView when mode is negative. A
 * failed or missing result shows an error, and the dialog is dismissed on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutRelative;
import cn.zhui.client3295101.view.WeShopCartView;

public final class ShopCartListTask extends AsyncTask{
	private Context context = null;
	private ActionItem actionItem = null;
	private Intent intent = null;
	private InnerItem innerItem = null;
	private CartListResult cartInfo;
	/**
	 * Only 0 and 1 start a page; a negative value embeds the view, and other positive values start
	 * nothing.
	 */
	private int mode;
	private LoadingDialog loading;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchCartList();
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		// result is the cartInfo field returned by fetchCartList, so both names refer to the same
		// object.
		CartListResult loaded = (CartListResult)result;
		if(loaded != null)
		{
			if(loaded.status.success)
			{
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", cartInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the page is kept out of the back stack.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 asks for a reply under request code 60234, which the calling activity
					// receives in onActivityResult.
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				}
				else
				{
					WeShopCartView view = new WeShopCartView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity)context, cartInfo);
					layout.addView(view);
				}
			}
			else
				ActionDispatcher.showError((Activity)context, loaded.status.message, loaded.status);
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
		// Runs after every branch, so the dialog closes on success and on error.
		loading.dismiss();
		super.onPostExecute(result);
	}
	
	public ShopCartListTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		loading = LoadingDialog.create(context);
		loading.show();
	}
	
	private CartListResult fetchCartList()
	{
		try
		{
			// An exception leaves cartInfo null, which onPostExecute reports as no result.
			cartInfo = WeShopApi.loadCartList(context);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return cartInfo;
	}
}
