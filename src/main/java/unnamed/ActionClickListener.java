/*
 * Handles a tap on an action item shown by a CartAdapter: types 250 and 260 get their own
 * branches, and every other type is dispatched by the item alone. For type 260, the checked state
 * of the adapter's parent, read through main.getState, is sent along as "1" or "0".
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.main;

/**
 * 动作点击监听器
 */
final class ActionClickListener implements View.OnClickListener
{

    /**
     * 生成动作点击监听器实例
     * 
     * @param shopCartAdapter
     *            购物车
     * @param actionItem
     *            动作项
     */
    ActionClickListener(CartAdapter shopCartAdapter, ActionItem actionItem)
    {
        this.shopCartAdapter = shopCartAdapter;
        this.actionItem = actionItem;
    }

    @Override
    public void onClick(View view)
    {
        if (actionItem.type == 250 || actionItem.type == 260)
        {
            if (actionItem.type == 260)
            {
                // Type 260 runs only when ContextUtil.canProceed allows it for the adapter's
                // context; otherwise the tap has no effect.
                if (ContextUtil.canProceed(shopCartAdapter.context))
                {
                    String checkedParam;
                    if (main.getState(shopCartAdapter.parent).checked)
                        checkedParam = "1";
                    else
                        checkedParam = "0";
                    ActionDispatcher.runActionWithParam(shopCartAdapter.parent,
                            actionItem, checkedParam, null, null);
                }
            }
            else
            {
                // Type 250 takes the same dispatch as the default branch below.
                ActionDispatcher.dispatch(shopCartAdapter.context,
                        actionItem, null);
            }
        }
        else
        {
            // 一般的action根据自身id来执行即可
            ActionDispatcher.dispatch(shopCartAdapter.context,
                    actionItem, null);
        }
    }

    /**
     * 动作项
     */
    private ActionItem actionItem;

    /**
     * 购物车
     */
    private CartAdapter shopCartAdapter;
}
