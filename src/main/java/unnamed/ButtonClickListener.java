/*
 * Submits one action from an ActionView's button row, passing the clicked view's context, the
 * action item, and the group's field list captured when the button was built.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.ActionView;

import java.util.ArrayList;

/**
 * 按钮点击监听器
 * 
 */
final class ButtonClickListener implements View.OnClickListener
{

    /**
     * 生成动作视图布局按钮点击监听器
     * 
     * @param outer
     *            动作视图布局处理器
     * @param actionItem
     *            动作项目
     * @param fields
     *            照片项目集合
     */
    ButtonClickListener(ActionViewLayoutRunnable outer,
            ActionItem actionItem, ArrayList fields)
    {
        this.outer = outer;
        this.item = actionItem;
        this.fields = fields;
    }

    @Override
    public void onClick(View view)
    {
        // outer.view is the ActionView the layout runnable was created with; fields is the group's
        // list as handed over, not a copy made here.
        ActionView.submitAction(outer.view, view.getContext(), item,
                fields);
    }

    /**
     * 动作视图布局处理器
     */
    private ActionViewLayoutRunnable outer;

    /**
     * 动作项目
     */
    private ActionItem item;

    /**
     * 照片项目集合
     */
    private ArrayList fields;

}
