/*
 * Requests an order confirmation for an action's parameters in the background, behind a loading
 * dialog shown by the constructor. The response is parsed into a SubmitResult. On success it
 * either opens BaseActivity carrying that result (mode 0, or mode 1 for a result) or is added to
 * the given layout as a WeShopOrderSubmitView when mode is negative. A failed or missing result
 * shows an error, and the dialog is then dismissed.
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
import cn.zhui.client3295101.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {
	private Context context = null;
	private ActionItem actionItem = null;
	private Intent intent = null;
	private InnerItem innerItem = null;
	private LoadingDialog loading;
	private SubmitResult submitInfo;
	/**
	 * Only 0 and 1 start a page; a negative value embeds the view, and other positive values start
	 * nothing.
	 */
	private int mode;
	private LayoutRelative layout = null;
	private RelativeLayout.LayoutParams layoutParams = null;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		return fetchSubmit();
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		// The result is the submitInfo field, so loaded and submitInfo are the same object.
		SubmitResult loaded = (SubmitResult)result;
		if(loaded != null)
		{
			if(loaded.status.success)
			{
				if(mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", submitInfo);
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
					WeShopOrderSubmitView view = new WeShopOrderSubmitView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity)context, submitInfo);
					layout.addView(view);
				}
			}
			else
				ActionDispatcher.showError((Activity)context, loaded.status.message, loaded.status);
		}
		else
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
		// Runs on every path, closing the dialog after success or error.
		loading.dismiss();
		super.onPostExecute(result);
	}
	
	public OrderSubmitTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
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
	
	private SubmitResult fetchSubmit()
	{
		try
		{
			// actionParam is used as the query string as it stands, with the common parameters
			// appended directly after it.
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + UrlConfig.pageExtension + "?" + actionItem.actionParam + UrlConfig.getCommonParams(context);
			// The SubmitResult constructor parses the response; any exception leaves submitInfo
			// null, which is reported as no result.
			submitInfo = new SubmitResult(HttpClient.request(context, url, 0, true, false));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return submitInfo;
	}
}
