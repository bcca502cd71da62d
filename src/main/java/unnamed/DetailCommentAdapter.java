/*
 * Binds the detail page's comment list. Each row shows a comment's images, avatar, name, like
 * icon, time and text, and gets three click listeners: delete, reply and the author's profile.
 * Rows are recycled through a CommentViewHolder kept as the view's tag. The items list is shared
 * with the delete flow, which removes entries from it and then calls notifyDataSetChanged on the
 * page's adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailCommentAdapter extends BaseAdapter {
	public DetailCommentAdapter(WeShopDetailPageView detailView,
			ArrayList items) {
		super();
		this.detailView = detailView;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
		this.items = items;
		// Avatars are requested and drawn at 40dp, converted once to pixels by
		// ContextUtil.dipToPx.
		avatarSize = ContextUtil.dipToPx(WeShopDetailPageView.getActivity(detailView), 40);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem) items.get(position);
		// A null entry returns the recycled view unchanged, and that is null when there is nothing
		// to recycle.
		if (item == null) {
			return convertView;
		}
		CommentViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_comment_2, null);
			holder = new CommentViewHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.comment_name);
			holder.likeIcon = (ImageView) convertView.findViewById(R.id.like_icon);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.image = (ImageView) convertView.findViewById(R.id.reply_icon);
			holder.reply = (TextView) convertView.findViewById(R.id.reply);
			holder.gallery = (LayoutImageView) convertView.findViewById(R.id.gallery);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		if (item.images != null && item.images.size() > 0) {
			holder.gallery.setVisibility(View.VISIBLE);
			holder.gallery.setImages(WeShopDetailPageView.getActivity(detailView), item.images);
		} else {
			holder.gallery.setVisibility(View.GONE);
		}
		// avatarUrl, nickname, time and content must not be null, because each is compared with
		// equals. An empty string hides its view.
		if (!item.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			WeShopDetailPageView.getActivity(detailView).imageLoader.display(
					WeShopDetailPageView.getActivity(detailView),
					WeShopApi.getImageUrl(WeShopDetailPageView.getActivity(detailView), item.avatarUrl, avatarSize, avatarSize),
					holder.avatar,
					WeShopDetailPageView.getActivity(detailView).defaultImage,
					avatarSize,
					avatarSize,
					null, 
					0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}
		if (!item.nickname.equals("")) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(item.nickname);
		} else {
			holder.name.setVisibility(View.GONE);
		}
		
		// likeType 0 hides the icon, 1 shows like_bad, and any other value shows like_good.
		if (item.likeType != 0) {
			holder.likeIcon.setVisibility(View.VISIBLE);
			if (item.likeType == 1) {
				holder.likeIcon.setImageResource(R.drawable.like_bad);
			} else {
				holder.likeIcon.setImageResource(R.drawable.like_good);	
			}				
		} else {
			holder.likeIcon.setVisibility(View.GONE);
		}
		
		if (!item.time.equals("")) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(item.time);
		} else {
			holder.time.setVisibility(View.GONE);
		}
		if (!item.content.equals("")) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(item.content);
		} else {
			holder.content.setVisibility(View.GONE);
		}

		// The reply view is visible only for deletable comments, yet the DeleteClickListener below
		// is set on every row.
		if (item.deletable) {
			holder.reply.setVisibility(View.VISIBLE);
		} else {
			holder.reply.setVisibility(View.GONE);
		}
		// Listeners are created anew on each bind, so a recycled row never keeps the previous item
		// or position.
		holder.reply.setOnClickListener(new DeleteClickListener(this, item, position));
		
		holder.image.setOnClickListener(new ReplyClickListener(this, item, position));
		holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
		return convertView;
	}

	final WeShopDetailPageView detailView;
	ArrayList items;
	private LayoutInflater inflater;
	private int avatarSize;
}
