/*
 * Holds the views of one row like FriendDynamicHolder's, but with a status text in place of the
 * image gallery. The view argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.component.RoundImageView;
import cn.zhui.client3295101.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleHolder {
	RoundImageView avatar;
	ImageView icon;
	TextView nickname;
	TextView time;
	TextView content;
	TextView status;
	TextView praiseCount;
	LinearLayout likeLayout;
	LinearLayout commentLayout;

	FriendDynamicSimpleHolder(WeShopFriendDynamicView view) {
	}
}
