/*
 * Copies a loaded shop detail into the widgets of the shop detail screen, and does nothing when no
 * detail is set. Most text fields are applied only when not empty, so blank fields keep the
 * widget's earlier text, while the hours and phone rows fall back to fixed text. A non-empty name
 * also becomes the activity title, the logo is loaded at 70 by 70, and a non-empty page URL is
 * loaded into the web view. Discount type 1 shows the badge with fixed text and a color; any other
 * type hides it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopAroundDetailView;

public final class AroundDetailRefreshTask
    implements Runnable
{

    private WeShopAroundDetailView view;

    public AroundDetailRefreshTask(WeShopAroundDetailView detailView)
    {
        view = detailView;
    }

    public final void run()
    {
        // Each field below is checked with equals called on the field itself, so a null field
        // would throw; the empty string marks a missing value.
        if(WeShopAroundDetailView.getShopDetail(view) != null)
        {
            if(!WeShopAroundDetailView.getShopDetail(view).name.equals(""))
            {
                WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShopDetail(view).name);
                WeShopAroundDetailView.getActivity(view).setTitleText(WeShopAroundDetailView.getShopDetail(view).name);
            } else
            {
                // Without a name, the title comes from a string resource via setTitle; a name goes
                // through setTitleText instead.
                WeShopAroundDetailView.getActivity(view).setTitle(R.string.ShopDetail);
            }
            if(!WeShopAroundDetailView.getShopDetail(view).logoUrl.equals(""))
                WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getShopDetail(view).logoUrl, WeShopAroundDetailView.getLogoView(view), 70, 70, "", 0);
            if(!WeShopAroundDetailView.getShopDetail(view).openHours.equals(""))
                WeShopAroundDetailView.getHoursView(view).setText((new StringBuilder("\u8425\u4E1A\u65F6\u95F4: ")).append(WeShopAroundDetailView.getShopDetail(view).openHours).toString());
            else
                WeShopAroundDetailView.getHoursView(view).setText("\u8425\u4E1A\u65F6\u95F4: \u6682\u65E0");
            if(!WeShopAroundDetailView.getShopDetail(view).description.equals(""))
                WeShopAroundDetailView.getDescriptionView(view).setText(WeShopAroundDetailView.getShopDetail(view).description);
            if(!WeShopAroundDetailView.getShopDetail(view).subtitle.equals(""))
                WeShopAroundDetailView.getSubtitleView(view).setText(WeShopAroundDetailView.getShopDetail(view).subtitle);
            // Unlike the description, subtitle and note rows, the phone row is always overwritten,
            // using the NoTel string when tel is empty.
            if(!WeShopAroundDetailView.getShopDetail(view).tel.equals(""))
                WeShopAroundDetailView.getTelView(view).setText(WeShopAroundDetailView.getShopDetail(view).tel);
            else
                WeShopAroundDetailView.getTelView(view).setText(R.string.NoTel);
            if(!WeShopAroundDetailView.getShopDetail(view).pageUrl.equals(""))
                WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopDetail(view).pageUrl);
            if(!WeShopAroundDetailView.getShopDetail(view).note.equals(""))
                WeShopAroundDetailView.getNoteView(view).setText(WeShopAroundDetailView.getShopDetail(view).note);
            switch(WeShopAroundDetailView.getShopDetail(view).discountType)
            {
            // Type 1 returns right after styling, so the badge's visibility is left as it was.
            case 1:
                WeShopAroundDetailView.getDiscountView(view).setText("\u6298");
                WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(view.getResources().getColor(R.color.discount_color));
                return;

            default:
                // INVISIBLE hides the badge but keeps its space in the layout.
                WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
