/*
 * Loads friend dynamics from the user-info screen: each click builds an ActionItem of type 262 and
 * runs a FriendDynamicLoadTask with it for page 1, using the activity behind the view this
 * listener was made for.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class FriendDynamicsClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public FriendDynamicsClickListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 262;

        // Starts a new FriendDynamicLoadTask with a fresh action item on every click.
        new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(this.view), actionItem, 1, null, null, null).execute();
    }
}
