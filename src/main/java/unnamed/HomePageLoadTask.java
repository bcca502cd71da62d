/*
 * Loads home page data in the background behind a loading dialog, then acts on the UI thread. It
 * either opens BaseActivity with the data and the action's fields as extras, embeds a
 * WeShopPersonalCenterView in the given container, or shows an error. mode picks the route: 0
 * starts the activity, 1 starts it for a result, and a negative value embeds the view. The dialog
 * is dismissed at the end of onPostExecute on every branch.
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
import cn.zhui.client3295101.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
	public HomePageLoadTask(Context context, ActionItem action, int mode,
			InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		// The dialog shows as soon as the task is constructed, before execute, so construct the
		// task on the UI thread.
		dialog = LoadingDialog.create(context);
        dialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object... args) {
		return fetchHomePage();
	}
	
	@Override
    protected final void onPostExecute(Object result) {
        // homePage stays null when the fetch threw, and that case ends in the empty_data_refresh
        // error.
        if (this.homePage != null) {
        	if (this.homePage.result.success) {
        		// a negative mode embeds the personal center into the container instead of opening an activity
        		if (mode >= 0) {
	        		intent = new Intent(context, BaseActivity.class);
	        		intent.putExtra("HomePage", this.homePage);
	        		intent.putExtra("ActionItem", action);
	                intent.putExtra("ZID", action.zid);
	                intent.putExtra("ActionID", action.actionId);
	                intent.putExtra("SourceID", action.sourceId);
	                intent.putExtra("ActionParam", action.actionParam);
	                intent.putExtra("InnerItem", innerItem);
	                // Actions without keepHistory get NO_HISTORY, so the opened activity is dropped from
	                // the back stack once the user leaves it.
	                if (!action.keepHistory) {
	                	intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	                }
	                if (mode == 0) {
	                	context.startActivity(intent);
	                } else if (mode == 1) {
	                	((Activity) context).startActivityForResult(intent, 60234);
	                }
             } else {
                 WeShopPersonalCenterView detail = new WeShopPersonalCenterView(context);
                 detail.setLayoutParams(params);
                 // The embedded route casts the context to BaseActivity, and the error routes cast
                 // it to Activity, so the context must be such an activity.
                 detail.bind((BaseActivity) context, action, this.homePage);
                 container.addView(detail);
             }
            } else {
                ActionDispatcher.showError((Activity) context, this.homePage.result.message, this.homePage.result);
            }
        } else {
            ActionDispatcher.showError((Activity) context, context.getString(R.string.empty_data_refresh), null);
        }
        dialog.dismiss();
        super.onPostExecute(result);
    }
	
	private HomePageData fetchHomePage() {
        try {
            // This runs on the worker thread and passes the action's actionParam and the fixed
            // arguments 1 and 20 to WeShopApi.getHomePageData.
            homePage = WeShopApi.getHomePageData(context, action.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return homePage;
    }
	
	private Intent intent;
	private Context context;
	private HomePageData homePage;
    private ActionItem action;
    private InnerItem innerItem;
    private int mode;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    private LoadingDialog dialog;
}
