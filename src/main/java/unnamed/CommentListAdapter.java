/*
 * Supplies the rows of a comment list from a list of CommentItem objects that it shares with
 * WeShopCommentListView. createItemView inflates a row or reuses a tagged one and fills it from
 * the item. It then wires click listeners that hold this adapter, so the approval, reply, delete
 * and user listeners can reach the owning view, the activity and the same items list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter
{
	/**
	 * Owning list view; the listeners go through it to reach its progress dialog, handler, edit
	 * text and comment list.
	 */
	final WeShopCommentListView view;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The same list passed to the superclass; getCount and getItem read it directly, and listeners
	 * index into it by position.
	 */
	ArrayList items;
	/**
	 * Avatar edge from ContextUtil.dipToPx for 40, used as both width and height when building the
	 * avatar URL and loading the image.
	 */
	private int avatarSize;
	
	public CommentListAdapter
	(WeShopCommentListView view, BaseActivity activity, 
			AdapterHelper helper, ArrayList items)
	{
		super(activity, helper, items);
		
		this.view = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
		this.avatarSize = ContextUtil.dipToPx(this.activity, 40.0F);
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// The id is the position itself, so ids shift when earlier items are removed.
		return position;
	}
	
	@Override
	public final View createItemView(int position, View convertView, ViewGroup parent)
	{
		// The cast requires every element of items to be a CommentItem.
		CommentItem data = (CommentItem) this.items.get(position );
		
		
		// An item that is null or has a null avatar URL is not bound, and convertView is returned
		// as given, which may be null.
		if (data != null && data.avatarUrl != null)
		{
			CommentItemHolder holder;
			
			// A recycled view without a holder tag is replaced by a fresh inflation, so every
			// bound row carries a CommentItemHolder.
			if (convertView == null || convertView.getTag() == null)
			{
				convertView = this.inflater.inflate(R.layout.comment_page_item, null);
				
				holder = new CommentItemHolder(this.view);
				
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.comment_item_avatar);
				
				holder.nameView = (TextView) convertView
						.findViewById(R.id.comment_item_name_view);
				
				holder.levelIcon = (ImageView) convertView
						.findViewById(R.id.comment_item_level_icon);
				
				holder.timeView = (TextView) convertView
						.findViewById(R.id.comment_item_time_view);
				
				holder.contentView = (TextView) convertView
						.findViewById(R.id.comment_item_content_view);
				
				holder.replyButton = (ImageView) convertView
						.findViewById(R.id.comment_item_configure_button);
				
				holder.deleteView = (TextView) convertView
						.findViewById(R.id.comment_item_reply_view);
				
				holder.imageGrid = (LayoutImageView) convertView
						.findViewById(R.id.comment_item_gridview);
				
				holder.likeView = (TextView) convertView
						.findViewById(R.id.comment_item_like_label_view);
				
				holder.likeLayout = (LinearLayout) convertView
						.findViewById(R.id.comment_item_reply_layout);
				
				convertView.setTag(holder);
			}
			else
			{
				holder = (CommentItemHolder) convertView.getTag();
			}
			
			// Type 222 is the reply list: the like layout shows the approve count and replyButton is
			// hidden. Other types show replyButton and hide the like layout.
			if (WeShopCommentListView.getActionItem(this.view).type == 222)
			{
				holder.likeLayout.setVisibility(View.VISIBLE);
				
				holder.replyButton.setVisibility(View.GONE);
				
				holder.likeView
					.setText(this.activity.getResources()
							.getString(R.string.weshop_comment_approve_count) 
							+ " " + data.approveCount);
			}
			else
			{
				holder.replyButton.setVisibility(View.VISIBLE);
				
				holder.likeLayout.setVisibility(View.GONE);
			}
			
			if (data.images != null && data.images.size() > 0)
			{
				holder.imageGrid.setVisibility(View.VISIBLE);
				
				holder.imageGrid.setImages(this.activity, 
						data.images);
			}
			else
			{
				holder.imageGrid.setVisibility(View.GONE);
			}
			
			// avatarUrl is known to be non-null from the check above; an empty string hides the
			// avatar instead of loading it.
			if (!data.avatarUrl.equals(""))
			{
				holder.avatar.setVisibility(View.VISIBLE);
				
				// The image URL comes from WeShopApi at avatar size, and the loader also gets the
				// activity's default image and that size for both dimensions.
				this.activity.imageLoader.loadImage(this.activity, 
						WeShopApi.getImageUrl(this.activity, data.avatarUrl, this.avatarSize, this.avatarSize), 
						holder.avatar, 
						this.activity.defaultImage, 
						this.avatarSize, 
						this.avatarSize,
						null,
						0);
			}
			else
			{
				holder.avatar.setVisibility(View.GONE);
			}
			
			// nickname, time and content are compared with equals directly, so each must be
			// non-null for a bound item.
			if (!data.nickname.equals(""))
			{
				holder.nameView.setVisibility(View.VISIBLE);
				
				holder.nameView.setText(data.nickname);
			}
			else
			{
				holder.nameView.setVisibility(View.GONE);
			}
			
			// vipLevel 0 hides the icon, 1 selects the blue diamond, and every other value selects
			// the VIP icon.
			if (data.vipLevel != 0)
			{
				holder.levelIcon.setVisibility(View.VISIBLE);
				
				if (data.vipLevel == 1)
				{
					holder.levelIcon.setImageResource(R.drawable.bluediamond);
				}
				else
				{
					holder.levelIcon.setImageResource(R.drawable.icon_pub_vip_);
				}
			}
			else
			{
				holder.levelIcon.setVisibility(View.GONE);
			}
			
			if (!data.time.equals(""))
			{
				holder.timeView.setVisibility(View.VISIBLE);
				
				holder.timeView.setText(data.time);
			}
			else
			{
				holder.timeView.setVisibility(View.GONE);
			}
			
			if (!data.content.equals(""))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				
				holder.contentView.setText(data.content);
			}
			else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			
			// Only deletable comments show deleteView; its click goes to
			// CommentListDeleteClickListener with this position.
			if (data.deletable)
			{
				holder.deleteView.setVisibility(View.VISIBLE);
				
				holder.deleteView.setOnClickListener(new CommentListDeleteClickListener(this, data, position));
			}
			else
			{
				holder.deleteView.setVisibility(View.GONE);
			}
			
			// New listeners are set on every bind, so a recycled row acts on the item now at this
			// position.
			holder.replyButton.setOnClickListener(new CommentReplyClickListener(this, data, position));
			
			// The approval listener receives the holder, so a success can update this row's
			// likeView directly.
			holder.likeLayout.setOnClickListener(new CommentApprovalClickListener(this, data, holder));
			
			holder.avatar.setOnClickListener(new CommentUserClickListener(this, data));
		}
		
		return convertView;
	}
}
