/*
 * Loads order details for an action in the background, behind a loading dialog shown from the
 * constructor. On success the data either opens BaseActivity (mode 0 directly, mode 1 for a result
 * under request code 60234) or is embedded as a WeShopOrderDetailPage in the given layout when
 * mode is negative. Otherwise an error is shown, and the dialog is dismissed afterwards on each
 * path.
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
import cn.zhui.client3295101.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask {
	private Context context = null;
	private ActionItem actionItem = null;
	private Intent intent = null;
	private InnerItem innerItem = null;
	private LoadingDialog loading;
	private OrderDetailData orderInfo;
	/**
	 * Non-negative values other than 0 and 1 build an intent but start nothing.
	 */
	private int mode;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchOrderDetail();
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		// The result is the orderInfo field itself, so the branches below may use either name.
		OrderDetailData loaded = (OrderDetailData)result;
		if(loaded != null)
		{
			if(loaded.status.success)
			{
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo", orderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the opened page is kept out of the back stack.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				}
				else
				{
					// The context must be a BaseActivity, and layout and layoutParams must be set.
					WeShopOrderDetailPage view = new WeShopOrderDetailPage(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity)context, orderInfo);
					layout.addView(view);
				}
			}
			else
				ActionDispatcher.showError((BaseActivity)context, loaded.status.message, loaded.status);
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
		// Runs after every branch, so the dialog closes on success and on error.
		loading.dismiss();
		super.onPostExecute(result);
	}
	
	public OrderDetailTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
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
	
	private OrderDetailData fetchOrderDetail()
	{
		try
		{
			// An exception leaves orderInfo null, which onPostExecute reports as no result.
			orderInfo = WeShopApi.loadOrderDetail(context, actionItem.actionParam);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return orderInfo;
	}
}
