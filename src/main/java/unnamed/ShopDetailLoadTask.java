/*
 * Loads a shop location's detail in an AsyncTask and shows it. The constructor opens a loading
 * dialog at once, and doInBackground requests wslocdetails for the given locId and parses the
 * reply into ShopDetailResult. Depending on launchMode, onPostExecute either opens a BaseActivity
 * with the detail and action extras or embeds a WeShopAroundDetailView in the given container. A
 * missing result or detail shows load_no_result, and onPostExecute dismisses the dialog.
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
import cn.zhui.client3295101.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask {
	private Intent intent;
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;
	private RelativeLayout.LayoutParams layoutParams;
	private int launchMode;
	private LayoutRelative container;
	private InnerItem innerItem;
	private ShopDetailResult result;
	private int locId;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object answer) {
		ShopDetailResult shopDetailResult = (ShopDetailResult) answer;

		// Null when the network is down or the request throws, because this.result is then never
		// assigned.
		if ((shopDetailResult == null) || (shopDetailResult.shopDetail == null)) {
			ActionDispatcher.showError((Activity) this.context,
					this.context.getString(R.string.load_no_result), null);
		} else {
			// a negative launch mode embeds the detail view instead of opening an activity
			if (this.launchMode >= 0) {
				WeShopApi.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
						+ this.actionItem.type);
				WeShopApi.logDebug("ZhuiDebug",
						"ActionHandle  shopDetail...." + shopDetailResult);
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent
						.putExtra("AroundShopDetail", shopDetailResult.shopDetail);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// Without keepHistory, the opened activity is not kept in the back stack once the
				// user leaves it.
				if (!this.actionItem.keepHistory) {
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				// Mode 0 starts the activity plainly, and mode 1 starts it for a result with
				// request code 60234. Any other non-negative mode builds the intent but starts
				// nothing.
				if (this.launchMode == 0) {
					this.context.startActivity(this.intent);
				} else if (this.launchMode == 1) {
					((Activity) this.context).startActivityForResult(
							this.intent, 60234);
				}
			} else {
				WeShopAroundDetailView detailView;
				detailView = new WeShopAroundDetailView(
						this.context);
				// The embedded view takes the caller's layout params before it is added to the
				// container.
				detailView.setLayoutParams(this.layoutParams);
				detailView.setData((BaseActivity) this.context,
						shopDetailResult.shopDetail);
				this.container.addView(detailView);
			}
		}
		progressDialog.dismiss();
		super.onPostExecute(shopDetailResult);
	}

	/**
	 * The loading dialog is created and shown here, before execute is ever called on the task.
	 */
	public ShopDetailLoadTask(Context context, ActionItem actionItem,
			int launchMode, int id, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.locId = id;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ShopDetailResult loadShopDetail() {
		try {
			// Without a network no request is made, and the method returns the result still
			// unassigned.
			if (ContextUtil.isNetworkAvailable(this.context)) {
				String url = UrlConfig.getBaseUrl(context, "")
						+ "/weshop/shoploc/wslocdetails." + UrlConfig.pageExtension
						+ "?locId=" + locId + UrlConfig.getCommonParams(context);
				result = new ShopDetailResult(HttpClient.request(context,
						url, 0, true, false));
			} else {
				ActionDispatcher.showError((Activity) this.context,
						this.context.getString(R.string.network_unavailable), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return this.result;
	}
}
