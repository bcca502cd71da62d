/*
 * Every field starts null and is assigned by the code that builds the row. The constructor ignores
 * its WeShopCommentListView argument and stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.view.WeShopCommentListView;

// Holds the views of one comment row
public final class CommentItemHolder
{
	ImageView avatar;
	TextView nameView;
	ImageView levelIcon;
	TextView timeView;
	TextView contentView;
	ImageView replyButton;
	TextView likeView;
	LinearLayout likeLayout;
	TextView deleteView;
	LayoutImageView imageGrid;

	CommentItemHolder(WeShopCommentListView view)
	{
	}
}
