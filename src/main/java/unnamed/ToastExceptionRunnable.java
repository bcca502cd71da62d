/*
 * Shows an exception's message as a long toast in the BaseActivity of the ActionView held by a
 * SpinnerItemSelectedListener. That listener posts it to the view's handler when an option request
 * fails or throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.view.ActionView;

/**
 * Toast异常消息提示处理器
 * 
 */
final class ToastExceptionRunnable implements Runnable
{

    /**
     * 生成Toast异常消息提示处理器实例
     * 
     * @param listener
     *            Spinner选择项目监听器
     * @param exception
     *            异常
     */
    ToastExceptionRunnable(
            SpinnerItemSelectedListener listener, Exception exception)
    {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public final void run()
    {
        // The listener is used only to reach its view field.
        Toast.makeText(ActionView.getBaseActivity(listener.view),
                exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Spinner选择项目监听器
     */
    private SpinnerItemSelectedListener listener;

    /**
     * 异常
     */
    private Exception exception;

}
