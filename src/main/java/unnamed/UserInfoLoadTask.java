/*
 * Fetches the user's info on a background thread, with a loading dialog shown from construction
 * until the result is handled. On success, type 0 or 1 opens BaseActivity with the info and the
 * action's fields as extras: type 0 with startActivity, type 1 for a result. A negative type
 * instead adds a user info view to the given container. A failed status or no result shows an
 * error through ActionDispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutRelative;
import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask
{

    public UserInfoLoadTask(Context context, ActionItem actionItem, String plusParams, int type, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams)
    {
        super();
        this.context = context;
        item = actionItem;
        this.type = type;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.plusParams = plusParams;
        // The dialog appears as soon as the task is constructed, before execute is called, and
        // only onPostExecute dismisses it.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private UserInfoResult loadUserInfo()
    {
        try
        {
            // The result is also kept in userInfo, which onPostExecute puts into the intent or the
            // inline view.
            userInfo = WeShopApi.fetchUserInfo(context);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // This returns null when the fetch throws, after printing the trace, and onPostExecute
        // turns that null into the load_no_result error.
        return userInfo;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadUserInfo();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        UserInfoResult result = (UserInfoResult)loaded;
        if(result != null)
        {
            if(result.status.success)
            {
                // A negative type shows the user info inline instead of opening an activity
                if(type >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("UserInfo", userInfo);
                    intent.putExtra("PlusParams", plusParams);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // FLAG_ACTIVITY_NO_HISTORY is set unless the action asks to stay
                    // in history.
                    if(!item.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Type 0 starts the activity plainly, and type 1 starts it for a result with
                    // request code 60234.
                    if(type == 0)
                        context.startActivity(intent);
                    else
                    if(type == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    // The context must be a BaseActivity here, since it is cast for setUserInfo.
                    WeShopUserInfoView userInfoView = new WeShopUserInfoView(context);
                    userInfoView.setLayoutParams(layoutParams);
                    userInfoView.setUserInfo((BaseActivity)context, userInfo, plusParams);
                    container.addView(userInfoView);
                }
            } else
            {
                // Both error paths cast the context to Activity, so the task must be built with an
                // activity context.
                ActionDispatcher.showError((Activity)context, result.status.message, result.status);
            }
        } else
        {
            ActionDispatcher.showError((Activity)context, context.getString(R.string.load_no_result), null);
        }
        // The dialog is dismissed on every path, after the launch, the inline view or the error
        // has been started.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    private Context context;
    private ActionItem item;
    private int type;
    private UserInfoResult userInfo;
    private InnerItem innerItem;
    private LayoutRelative container;
    private Intent intent;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private String plusParams;
    private LoadingDialog dialog;
}
