/*
 * Calls WeShopApi.loadFriendDynamics with arguments 1 and 20 in the background while a loading
 * dialog shows. It then opens BaseActivity with the result and the action's fields, or adds a
 * WeShopFriendDynamicView to the given container. The constructor shows the dialog, so it has to
 * run on the UI thread, and onPostExecute dismisses it on every path. mode picks the outcome: 0
 * starts the activity, 1 starts it for result, any other non-negative value builds the intent but
 * starts nothing, and a negative value renders in place.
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
import cn.zhui.client3295101.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask<Object, Object, FriendDynamicResult>
{
	private ActionItem action;
	private InnerItem innerItem;
	private int mode;
	private Context context;
	private LoadingDialog dialog;
	/**
	 * Only fetch sets this field. onPostExecute reads it instead of its parameter, but both hold
	 * the same object.
	 */
	private FriendDynamicResult result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public FriendDynamicLoadTask(Context context, ActionItem action,
			int mode, InnerItem innerItem,
			LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private FriendDynamicResult fetch()
	{
		try
		{
			// If the call throws, the field stays null, and onPostExecute reports that with the
			// get_fail string.
			this.result = WeShopApi.loadFriendDynamics(this.context, 1, 20);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.dialog.dismiss();
		}

		return this.result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final FriendDynamicResult doInBackground(Object[] params)
	{
		return fetch();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(FriendDynamicResult result)
	{
		if (this.result != null)
		{
			if (this.result.status.success)
			{
				if (this.mode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList", this.result);
					this.intent.putExtra("ActionItem", this.action); // 将ActionItem对象放入Intent中
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);

					// Unless action.keepHistory is set, the opened page stays out of the back stack.
					if (!this.action.keepHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0)
					{
						this.context.startActivity(this.intent);
					}
					else if (this.mode == 1)
					{
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(this.context);
					dynamicView.setLayoutParams(this.layoutParams);
					dynamicView.setData((BaseActivity) this.context, this.result);
					// Only the negative-mode path uses container and layoutParams, so they need to
					// be non-null only there.
					this.container.addView(dynamicView);
				}
			}
			else
			{
				// A failed status passes result.status.message and the status object to the dispatcher.
				ActionDispatcher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		}
		else
		{
			// This path, mode 1 and the failed-status path all cast context to Activity. A context
			// that is not an Activity throws ClassCastException there.
			ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.get_fail), null);
		}

		this.dialog.dismiss();
		super.onPostExecute(result);
	}
}
