/*
 * On click, records action type 241 on the user info view and dispatches a new action item of that
 * type through ActionDispatcher with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ProfileActionClickListener implements View.OnClickListener
{
    private WeShopUserInfoView userInfoView;

    public ProfileActionClickListener(WeShopUserInfoView userInfoView)
    {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View v)
    {
        ActionItem action = new ActionItem();
        action.type = 241;
        WeShopUserInfoView.setActionType(this.userInfoView,
                241);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), action, null);
    }
}
