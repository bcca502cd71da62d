/*
 * Loads an ActionGroup for an action item off the UI thread and then shows it, with a loading
 * dialog up during the run. The constructor shows the dialog. doInBackground calls executeAction,
 * which stores the group in the result field. onPostExecute then reads that field on the UI thread
 * and either starts BaseActivity or embeds an ActionView in contentView, and finally dismisses the
 * dialog. Failures go to ActionDispatcher.showError, which receives the context cast to Activity,
 * so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutRelative;
import cn.zhui.client3295101.view.ActionView;

/**
 * 动作执行异步任务
 * 
 */
public final class ActionExecuteTask extends AsyncTask
{

    /**
     * 生成动作执行异步任务实例
     * 
     * @param context
     *            当前上下文
     * @param actionItem
     *            动作项
     * @param actionParam
     *            附加动作参数
     * @param shareType
     *            分享类型
     * @param mode
     *            模式
     * @param innerItem
     *            内部项目
     * @param contentView
     *            内容视图
     * @param layoutParams
     *            版面参数配置
     */
    public ActionExecuteTask(Context context, ActionItem actionItem,
            String actionParam, int shareType, int mode, InnerItem innerItem,
            LayoutRelative contentView,
            android.widget.RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.contentView = contentView;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.actionParam = actionParam;
        // The dialog is created and shown in the constructor, so the task must be built on the UI
        // thread; onPostExecute dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return executeAction();
    }

    @Override
    protected final void onPostExecute(Object loaded)
    {
        // loaded and result are the same object. A null result means the load failed or
        // threw.
        if (result != null)
        {
            // 请求成功时根据模式处理
            if (result.status.success)
            {
                // 模式不小于0时跳转到一个Activity来显示
                if (mode >= 0)
                {
                    // For mode 0 and mode 1, BaseActivity is opened with the loaded group, the
                    // item, and its ids as extras. Mode 0 starts it plainly. Mode 1 starts it for
                    // a result with request code 60234, using the context cast to Activity.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ApiFormShowList", result);

                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);

                    // 保存跳转参数
                    intent.putExtra("ActionParam", actionItem.actionParam);

                    // innerItem and shareType are passed on as given to the constructor.
                    intent.putExtra("InnerItem", innerItem);

                    intent.putExtra("ShareType", shareType);

                    // 未设置保留历史时，新Activity不保留在历史栈中
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    // 根据不同的模式，来进行不同的跳转
                    if (mode == 0)
                    {
                        context.startActivity(intent);
                    }
                    else if (mode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                }
                else
                {
                    // 模式小于0时内嵌到Layout里面显示
                    ActionView actionView = new ActionView(context);

                    // A negative mode renders the group in place: the ActionView takes the
                    // caller's layout params, is initialised with the context cast to
                    // BaseActivity, and is appended to contentView, so contentView must be
                    // non-null in this mode.
                    actionView.setLayoutParams(layoutParams);
                    actionView.init((BaseActivity) context,
                            actionItem, result, 0);

                    contentView.addView(actionView);
                }
            }
            else
            {
                // 请求失败时提示错误信息
                ActionDispatcher.showError((Activity) context,
                        result.status.message, result.status);
            }
        }
        else
        {
            // 未获取到动作组时提示错误
            ActionDispatcher.showError((Activity) context,
                    context.getString(R.string.action_is_empty), null);
        }
        // The dialog is dismissed after the success, failure or empty branch has run.
        progressDialog.dismiss();
        super.onPostExecute(loaded);
    }

    /**
     * 执行动作
     * 
     * @return 动作组实例
     */
    private ActionGroup executeAction()
    {
        try
        {
            // The item's own actionParam and the extra actionParam are joined by plain string
            // concatenation, so the extra must carry its own separators.
            result = WeShopApi.loadAction(context, actionItem.zid,
                    actionItem.actionId, actionItem.sourceId, actionItem.actionParam
                            + actionParam, actionItem, false);
        }
        catch (Exception exception)
        {
            // Any exception is printed and swallowed, leaving result unset, which onPostExecute
            // reports as an empty action.
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * 上下文
     */
    private Context context;

    /**
     * 动作项
     */
    private ActionItem actionItem;

    /**
     * 模式
     */
    private int mode;

    /**
     * 内部项目
     */
    private InnerItem innerItem;

    /**
     * 内容视图
     */
    private LayoutRelative contentView;

    private android.widget.RelativeLayout.LayoutParams layoutParams;

    /**
     * 分享类型
     */
    private int shareType;

    /**
     * 动作参数
     */
    private String actionParam;

    /**
     * 意图
     */
    private Intent intent;

    /**
     * 加载对话框
     */
    private LoadingDialog progressDialog;

    /**
     * 动作组实例
     */
    private ActionGroup result;

}
