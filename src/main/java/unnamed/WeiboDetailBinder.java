/*
 * Fills the weibo detail page from a WeiboDetail when run. It sets the post's author, content,
 * image or forwarded post, time and tab labels, then the list for the current tab, then the
 * comment, reply and share buttons. The binder is handed to each listener it creates, and those
 * listeners read its page, detail and activity later. Later tab switches go through the tab
 * listeners and updaters, which reuse any adapter this run created.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
	/**
	 * These fields are package-private so the listeners built here can reach the page, the data
	 * and the activity.
	 */
	final WeiboDetailPageView pageView;
	final WeiboDetail detail;
	final BaseActivity activity;
	public WeiboDetailBinder(WeiboDetailPageView pageView, WeiboDetail detail, BaseActivity activity) {
		this.pageView = pageView;
		this.detail = detail;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// A null detail leaves the page untouched. A null weibo skips the header part but still
		// builds the list and the buttons.
		if (this.detail != null) {
			if (this.detail.weibo != null) {
				WeiboItem weibo = this.detail.weibo;
				// Without an author, the avatar, the name and also the post's content are skipped,
				// since content rendering sits inside this check.
				if (weibo.author != null) {
					// An empty avatar URL or name leaves that view as it was; unlike the adapter,
					// nothing is hidden here.
					if (!weibo.author.avatarUrl.equals("")) {
						// The 48 dp value converted to pixels is used both as the requested size
						// and as the display size.
						int imageSize = ContextUtil.dipToPx(activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, weibo.author.avatarUrl, imageSize, imageSize), WeiboDetailPageView.getAvatarView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage, imageSize, imageSize, null, 0);
						WeiboDetailPageView.getAvatarView(pageView).setOnClickListener(new AuthorClickListener(this, weibo));
					}
					if (!weibo.author.name.equals("")) {
						WeiboDetailPageView.getNameView(pageView).setText(weibo.author.name);
						WeiboDetailPageView.getNameView(pageView).setOnClickListener(new AuthorClickListener(this, weibo));
					}
					if (weibo.contents != null && weibo.contents.size() != 0)
						WeiboDetailPageView.renderContent(pageView, weibo.contents, WeiboDetailPageView.getContentView(pageView));
				}

				// There are three layouts: the post's own image shown with the forward block
				// hidden, no image but a forwarded post with the forward block shown, or neither
				// with both hidden. The post's own image wins even when a forwarded post exists.
				if (weibo.image == null || weibo.image.url.equals("")) {
					if (weibo.forwarded == null) {
						WeiboDetailPageView.getForwardLayout(pageView).setVisibility(View.GONE);
						WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
					} else {
						WeiboDetailPageView.getForwardLayout(pageView).setVisibility(View.VISIBLE);
						WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
						if (weibo.forwarded != null) {
							WeiboItem forwarded = weibo.forwarded;
							// forwarded.author must be non-null here; unlike the main post's
							// author, it is not checked.
							if (!forwarded.author.name.equals("")) {
								WeiboDetailPageView.getForwardNameView(pageView).setVisibility(View.VISIBLE);
								WeiboDetailPageView.getForwardNameView(pageView).setText(forwarded.author.name);
								WeiboDetailPageView.getForwardNameView(pageView).setOnClickListener(new AuthorClickListener(this, forwarded));
							} else
								WeiboDetailPageView.getForwardNameView(pageView).setVisibility(View.GONE);
							
							if (forwarded.contents != null && forwarded.contents.size() != 0) {
								WeiboDetailPageView.getForwardContentView(pageView).setVisibility(View.VISIBLE);
								WeiboDetailPageView.renderContent(pageView, forwarded.contents, WeiboDetailPageView.getForwardContentView(pageView));
							} else
								WeiboDetailPageView.getForwardContentView(pageView).setVisibility(View.GONE);
							
							if (forwarded.image != null && !forwarded.image.url.equals("")) {
								WeiboDetailPageView.getForwardImageView(pageView).setVisibility(View.VISIBLE);
									
								// Forwarded images and the post's own images both use 150 dp for
								// the request and the display.
								int imageSize = ContextUtil.dipToPx(activity, 150.0F);
									
								WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, forwarded.image.url, imageSize, imageSize),
									WeiboDetailPageView.getForwardImageView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage, imageSize, imageSize, null,
									0);
									
								WeiboDetailPageView.getForwardImageView(pageView).setOnClickListener(new ForwardImageClickListener(this, forwarded));
							} else
								WeiboDetailPageView.getForwardImageView(pageView).setVisibility(View.GONE);
							
							// The counts are appended straight after the label text, without the
							// colon that the tab labels use.
							WeiboDetailPageView.getForwardPromoteCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.promote_text) + forwarded.promoteCount);
							WeiboDetailPageView.getForwardCommentCountView(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment_text) + forwarded.commentCount);
						}
					}
				} else {
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getForwardLayout(pageView).setVisibility(View.GONE);
					
					int imageSize = ContextUtil.dipToPx(activity, 150.0F);
					
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, weibo.image.url, imageSize, imageSize),
						WeiboDetailPageView.getImageView(pageView), WeiboDetailPageView.getActivity(pageView).defaultImage, imageSize, imageSize, null,
						0);
					
					WeiboDetailPageView.getImageView(pageView).setOnClickListener(new SourceImageClickListener(this, weibo));
				}
				// An empty time keeps the view's previous text.
				if (!weibo.time.equals(""))
					WeiboDetailPageView.getTimeView(pageView).setText(weibo.time);

				// The label is the comment string, a colon and the count; for example, a count of
				// 5 gives the label followed by ":5".
				WeiboDetailPageView.getCommentTab(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment_text) + ":" + weibo.commentCount);
				WeiboDetailPageView.getCommentTab(pageView).setOnClickListener(new CommentTabClickListener(this));
				
				// The current tab gets third_button_color and the other second_button_color, as the
				// tab updaters do.
				WeiboDetailPageView.getPromoteTab(pageView).setTextColor(pageView.getResources().getColor(WeiboDetailPageView.getCurrentTab(pageView) == 1 ? R.color.third_button_color : R.color.second_button_color));
				WeiboDetailPageView.getCommentTab(pageView).setTextColor(pageView.getResources().getColor(WeiboDetailPageView.getCurrentTab(pageView) == 2 ? R.color.third_button_color : R.color.second_button_color));
				
				WeiboDetailPageView.getPromoteTab(pageView).setText(WeiboDetailPageView.getActivity(pageView).getString(R.string.promote_text) + ":" + weibo.promoteCount);
				WeiboDetailPageView.getPromoteTab(pageView).setOnClickListener(new PromoteTabClickListener(this));
			}
			
			// Only the current tab's list is built here; the other tab's adapter is left for its
			// updater to create on the first switch. Any other tab value builds no list.
			switch (WeiboDetailPageView.getCurrentTab(pageView)) {
				case 1:
					// Missing or empty promotes leave the list and its height untouched.
					if (this.detail.promotes != null && this.detail.promotes.items.size() > 0) {
						WeiboDetailPageView.setPromoteAdapter(pageView, new DetailItemAdapter(pageView, activity, this.detail.promotes.items));
						// A trailing HeaderItem means more pages exist, and tapping it starts the
						// load-more task.
						if (this.detail.promotes.nextPage != null) {
							WeiboDetailPageView.getPromoteAdapter(pageView).items.add(new HeaderItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment_loading_fail)));
							WeiboDetailPageView.setNextPage(pageView, this.detail.promotes.nextPage);
						}
						WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getPromoteAdapter(pageView));
						
						// The height is recomputed after the adapter is set, so it fits the new
						// rows.
						pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
					}
					break;
				case 2:
					if (this.detail.comments != null && this.detail.comments.items.size() > 0) {
						// The HeaderItem added below also goes into detail.comments.items, since
						// the adapter holds that same list object.
						WeiboDetailPageView.setCommentAdapter(pageView, new DetailItemAdapter(pageView, activity, this.detail.comments.items));
						if (this.detail.comments.nextPage != null) {
							WeiboDetailPageView.getCommentAdapter(pageView).items.add(new HeaderItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.comment_loading_fail)));
							
							WeiboDetailPageView.setNextPage(pageView, this.detail.comments.nextPage);
						}
						WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));
						
						pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
					}
					break;
			}
			// The comment and reply buttons get a listener only when the detail supplies their
			// action; the share button always gets one.
			if (this.detail.commentAction != null)
				WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new CommentClickListener(this, this.detail.commentAction));
			if (this.detail.replyAction != null)
				WeiboDetailPageView.getReplyButton(pageView).setOnClickListener(new CommentClickListener(this, this.detail.replyAction));
			WeiboDetailPageView.getShareButton(pageView).setOnClickListener(new WeiboShareClickListener(this));
		}
	}
}
