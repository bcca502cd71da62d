/*
 * Click handler that builds its own action of type 200009, carrying the user's uid as an hpUid
 * parameter, instead of taking an action from the data. It dispatches that action through the
 * user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class HpUidClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private ShopUserInfo data;

    public HpUidClickListener(WeShopUserInfoView view, ShopUserInfo data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // A fresh ActionItem is built on every click, e.g. uid 42 gives actionParam "&hpUid=42".
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200009;
        // The uid is read at click time from data.user, which must be non-null.
        actionItem.actionParam = ("&hpUid=" + this.data.user.uid);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), actionItem, null);
    }
}
