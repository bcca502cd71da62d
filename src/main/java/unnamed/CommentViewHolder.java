/*
 * Caches the views of one comment row so DetailCommentAdapter looks each up once per inflated row;
 * the adapter argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.component.LayoutImageView;

final class CommentViewHolder {
	LayoutImageView gallery;
	ImageView avatar;
	TextView name;
	ImageView likeIcon;
	TextView time;
	TextView content;
	TextView reply;
	ImageView image;

	CommentViewHolder(DetailCommentAdapter adapter) {
	}
}
