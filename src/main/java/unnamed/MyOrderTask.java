/*
 * Loads an order list for an action in the background, with a loading dialog shown from
 * construction until onPostExecute. The constructor also picks a hint text from the last character
 * of actionParam. The hint travels with the orders either into a new BaseActivity (mode 0, or mode
 * 1 for a result) or into a WeShopMyOrderView added to the given layout when mode is negative.
 * Failures show an error instead.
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
import cn.zhui.client3295101.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask {
	private Context context = null;
	private ActionItem actionItem = null;
	private Intent intent = null;
	private InnerItem innerItem = null;
	private LoadingDialog loading;
	private OrderListResult orderInfo;
	private int mode;
	/**
	 * Stays null when actionParam is null or empty.
	 */
	private String hintStr = null;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchOrderList();
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		OrderListResult loaded = (OrderListResult)result;
		if(loaded != null)
		{
			// On failure, the message is read from orderInfo, which is the same object as loaded.
			if(loaded.status.success)
			{
				if(mode >= 0)
				{
					// loaded and orderInfo are the same object here, because the result is the field
					// returned by fetchOrderList.
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", orderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("hintStr", hintStr);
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
					WeShopMyOrderView view = new WeShopMyOrderView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity)context, orderInfo, hintStr, actionItem.actionParam);
					layout.addView(view);
				}
			}
			else
				ActionDispatcher.showError((BaseActivity)context, orderInfo.status.message, orderInfo.status);
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
		// Runs on every path, closing the dialog after success or error.
		loading.dismiss();
		super.onPostExecute(result);
	}
	
	public MyOrderTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The last character picks the hint: for a param ending in "=4" the shipped hint is used,
		// while 0, 1, 2, 7 or 9 fall to the all-orders hint. A non-digit last character makes
		// parseInt throw NumberFormatException here.
		if((actionItem.actionParam != null)&&(!actionItem.actionParam.equals(""))){
			switch(Integer.parseInt(actionItem.actionParam.substring(actionItem.actionParam.length()-1))){
				case 3:
					hintStr = context.getResources().getString(R.string.order_hint_unpaid);
					break;
				case 4:
					hintStr = context.getResources().getString(R.string.order_hint_shipped);
					break;
				case 5:
					hintStr = context.getResources().getString(R.string.order_hint_unshipped);
					break;
				case 6:
					hintStr = context.getResources().getString(R.string.order_hint_finished);
					break;
				case 8:
					hintStr = context.getResources().getString(R.string.order_hint_disputed);
					break;
				default:
					hintStr = context.getResources().getString(R.string.order_hint_all);
					break;
			}
		}
		loading = LoadingDialog.create(context);
		loading.show();
	}
	
	private OrderListResult fetchOrderList()
	{
		try
		{
			// An exception leaves orderInfo null, which onPostExecute reports as no result.
			orderInfo = WeShopApi.loadOrderList(context, actionItem.actionParam, 20, 1);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return orderInfo;
	}
}
