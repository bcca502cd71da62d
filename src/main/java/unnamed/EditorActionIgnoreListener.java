package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3295101.view.ActionView;

/**
 * 编辑器动作忽略监听器
 * 
 */
public final class EditorActionIgnoreListener implements
        TextView.OnEditorActionListener
{

    /**
     * 生成编辑器动作忽略监听器
     * 
     * @param view
     *            动作视图
     */
    public EditorActionIgnoreListener(ActionView view)
    {
    }

    /**
     * 编辑器动作监听器
     * 
     * @param v
     *            文本框视图
     * @param actionId
     *            动作
     * @param event
     *            按键事件
     * @return 布尔值
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The constructor argument is ignored. Returning false leaves the editor action
        // unconsumed, so the TextView's default handling still runs.
        return false;
    }
}
