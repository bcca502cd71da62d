/*
 * Caches the views of both cells of one shop home row; ShopHomeAdapter finds them once on
 * inflation and sizes them there. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
	LinearLayout topContainer;
	ImageView topImage;
	TextView topTitle;
	TextView topPrice;
	RelativeLayout topBadgeLayout;
	RelativeLayout bottomBadgeLayout;

	LinearLayout bottomContainer;
	ImageView bottomImage;
	TextView bottomTitle;
	TextView bottomPrice;
	
	ShopHomeViewHolder(WeShopShopHomeView shopView) {
	}
}
