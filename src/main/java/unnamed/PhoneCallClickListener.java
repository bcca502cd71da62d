/*
 * Opens the dialer with the shop's phone number when the phone row is tapped, and does nothing
 * when the number is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3295101.view.WeShopAroundDetailView;

public final class PhoneCallClickListener
    implements android.view.View.OnClickListener
{

    private ShopDetail detail;
    private WeShopAroundDetailView detailView;

    public PhoneCallClickListener(WeShopAroundDetailView view, ShopDetail shopDetail)
    {
        detailView = view;
        detail = shopDetail;
    }

    public final void onClick(View view)
    {
        if(!detail.tel.equals(""))
        {
            // ACTION_DIAL only fills in the number and the user still places the call, so no call
            // permission is needed.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder("tel:")).append(detail.tel).toString()));
            // The dialer starts in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
        }
    }
}
