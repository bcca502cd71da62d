/*
 * Shows a text message as a long toast in the BaseActivity of a SpinnerItemSelectedListener's
 * ActionView. It is posted to that view's handler when an option request reports failure.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.ActionView;

/**
 * Toast消息提示处理器
 * 
 */
final class ToastMessageRunnable implements Runnable
{

    /**
     * 生成Toast消息提示处理器实例
     * 
     * @param listener
     *            Spinner选择项目监听器
     * @param message
     *            错误消息文本
     */
    ToastMessageRunnable(
            SpinnerItemSelectedListener listener, String message)
    {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run()
    {
        // The toast is made here rather than on the network thread that builds this runnable.
        Toast.makeText(ActionView.getBaseActivity(listener.view), message,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Spinner选择项目监听器
     */
    private SpinnerItemSelectedListener listener;

    /**
     * 错误消息文本
     */
    private String message;
}
