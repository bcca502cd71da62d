/*
 * Loads coupons for an action in the background, behind a loading dialog shown by the constructor.
 * onPostExecute, on the UI thread, opens BaseActivity with the result when mode is 0 or 1, adds an
 * MListView to the given layout when mode is negative, or shows an error, then dismisses the
 * dialog.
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
import cn.zhui.client3295101.view.MListView;

public final class CouponListTask extends AsyncTask {
	private Context context = null;
	private ActionItem actionItem = null;
	private Intent intent = null;
	private InnerItem innerItem = null;
	private LoadingDialog loading;
	private CouponListResult couponResult;
	/**
	 * 0 starts the page, 1 starts it for a result, and a negative value embeds it in layout; other
	 * positive values build the intent but start nothing.
	 */
	private int mode;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchCoupons();
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		// Reads the field, which holds the same object that fetchCoupons returned as result.
		if(couponResult != null)
		{
			if(couponResult.status.success)
			{
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", couponResult);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the page is kept out of the back stack.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode == 0)
						context.startActivity(intent);
					else if(mode == 1)
						((Activity)context).startActivityForResult(intent, 60234);
				}
				else
				{
					// The context must be a BaseActivity here, and layout and layoutParams must be
					// non-null.
					MListView view = new MListView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity)context, actionItem, couponResult);
					layout.addView(view);
				}
			}
			else
				ActionDispatcher.showError((Activity)context, couponResult.status.message, couponResult.status);
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
		// Runs on every path, so the dialog closes after both success and errors.
		loading.dismiss();
		super.onPostExecute(result);
	}
	
	public CouponListTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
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
	
	private CouponListResult fetchCoupons()
	{
		try
		{
			// Any exception leaves couponResult null, which onPostExecute reports as no result.
			couponResult = WeShopApi.loadCoupons(context, actionItem.actionParam, 1, 20);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			loading.dismiss();
		}
		return couponResult;
	}
}
