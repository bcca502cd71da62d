/*
 * Holds the views of one row that has an image gallery, plus the praise, like and comment parts,
 * so the code that inflates the row can fill them once. The view argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.component.RoundImageView;
import cn.zhui.client3295101.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
	RoundImageView avatar;
	ImageView icon;
	TextView nickname;
	TextView time;
	TextView content;
	LayoutImageView images;
	TextView praiseCount;
	LinearLayout likeLayout;
	LinearLayout commentLayout;

	FriendDynamicHolder(WeShopFriendDynamicView view) {
	}
}
