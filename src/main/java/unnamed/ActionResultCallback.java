/*
 * A Loadable callback that, when loaded, copies the action group's header into the title bar of
 * the BaseActivity that owns the given ActionView.
 */
package unnamed;

import cn.zhui.client3295101.view.ActionView;

/**
 * 动作结果回调类
 * 
 */
public final class ActionResultCallback implements Loadable
{

    /**
     * 生成动作结果回调实例
     * 
     * @param view
     *            动作视图
     * @param group
     *            动作组实例
     */
    public ActionResultCallback(ActionView view, ActionGroup group)
    {
        this.view = view;
        this.group = group;
    }

    /**
     * 显示动作组的头部信息
     */
    @Override
    public final void onLoad()
    {
        // A group without a header leaves the current title bar untouched.
        if (group.header != null)
        {
            ActionView.getBaseActivity(view).setTitleBar(group.header, null);
        }
    }

    /**
     * 动作视图
     */
    private ActionView view;

    /**
     * 动作组实例
     */
    private ActionGroup group;
}
