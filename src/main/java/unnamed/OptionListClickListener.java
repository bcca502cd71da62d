/*
 * Opens OptionListActivity for a result when clicked, marking the intent as extended and as coming
 * from the user info view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class OptionListClickListener implements View.OnClickListener
{
    private WeShopUserInfoView userInfoView;

    public OptionListClickListener(WeShopUserInfoView userInfoView)
    {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onClick(View v)
    {
        final Intent intent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView),
        		OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // HideAccount is set only for the flag values "1" and "0"; any other value leaves the
        // extra out, and a null flag would throw NullPointerException.
        if (WeShopUserInfoView.getHideAccountFlag(this.userInfoView).equals("1"))
        {
            intent.putExtra("HideAccount", true); 
        } 
        else if (WeShopUserInfoView.getHideAccountFlag(this.userInfoView).equals("0"))
        {
            intent.putExtra("HideAccount", false); 
        }
        // The result comes back to the activity's onActivityResult with request code 60234.
        WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(
                intent, 60234);
    }
}
