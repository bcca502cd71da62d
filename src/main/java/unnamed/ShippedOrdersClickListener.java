/*
 * Opens an order list on click: builds an action item of type 232 with the parameter FilterType=4,
 * records that type on the view, and executes MyOrderTask with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ShippedOrdersClickListener implements View.OnClickListener
{
    private WeShopUserInfoView userInfoView;

    public ShippedOrdersClickListener(WeShopUserInfoView userInfoView)
    {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View v)
    {
        final ActionItem item = new ActionItem();
        item.type = 232;
        WeShopUserInfoView.setActionType(this.userInfoView,
                232);
        // The filter string is the only field that differs from the other order-list listeners.
        item.actionParam = "FilterType=4"; 
        (new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView),
                item, 1, null, null, null)).execute();
    }
}
