package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.WeShopPayActivity;

/**
 * Opens WeShopPayActivity for a result, using ids parsed from actionParam. Nothing is fetched; the
 * task result is the intent to start.
 */
public final class PayTask extends AsyncTask {
	private Context context = null;
	private ActionItem actionItem = null;
	private LoadingDialog loading;
	
	@Override
	protected Object doInBackground(Object[] params)
	{
		long tid = 0;
		long toUid = 0;
		// actionParam is split into "&"-separated key=value entries. An entry that matches but has
		// no "=" makes split("=")[1] throw.
		String[] pairs = actionItem.actionParam.split("&");
		for(int i = 0; i < pairs.length; i++)
		{
			// indexOf is a substring test, so any key containing these letters matches. An id that
			// is not found stays 0.
			if(pairs[i].indexOf("TID") >= 0)
			{
				tid = Long.parseLong(pairs[i].split("=")[1]);
			}
			if(pairs[i].indexOf("toUID") >= 0)
			{
				toUid = Long.parseLong(pairs[i].split("=")[1]);
			}
		}
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUid);
		intent.putExtra("PayTypeList", actionItem.payTypes);
		// The pay page is given 60235 as a result code, while it is started with request code
		// 60234.
		intent.putExtra("ResultCode", 60235);
		return intent;
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		// The dialog opened in the constructor closes here.
		loading.dismiss();
		((BaseActivity)context).startActivityForResult((Intent)result, 60234);
		super.onPostExecute(result);
	}
	
	public PayTask(Context context, ActionItem actionItem)
	{
		this.context = context;
		this.actionItem = actionItem;
		loading = LoadingDialog.create(context);
		loading.show();
	}
}
