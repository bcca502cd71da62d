/*
 * Receives activity results for an ActionView and holds them until the view has finished loading.
 * Only RESULT_OK is handled; other result codes are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3295101.view.ActionView;

/**
 * 活动结果监听器
 * 
 */
public final class ActionViewResultListener implements ActivityResultListener
{

    /**
     * 生成活动结果监听器实例
     * 
     * @param view
     *            动作视图
     */
    public ActionViewResultListener(ActionView view)
    {
        this.view = view;
    }

    /**
     * 返回结果处理回调方法
     * 
     * @param requestCode
     *            请求代码
     * @param resultCode
     *            结果代码
     * @param intent
     *            意图
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // 视图尚未加载完成时先保存结果，加载完成后再处理
            if (!ActionView.isLoaded(view))
            {
                // Only one result is held, so a second result before loading ends overwrites the
                // first. ActionViewLayoutRunnable replays it after marking the view loaded.
                ActionView.setPendingRequestCode(view, requestCode);
                ActionView.setPendingResultCode(view, resultCode);
                ActionView.setPendingData(view, intent);
                ActionView.setPendingResult(view, true);
            }
            else
            {
                // Any pending flag is cleared before the result is handled directly.
                ActionView.setPendingResult(view, false);
                view.handleActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * 动作视图
     */
    private ActionView view;
}
