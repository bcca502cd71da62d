/*
 * Click handler that opens ShareActivity for the page's post. It passes the page's action item, a
 * title formatted from the author's name, the post's image URL (empty when there is no image) and
 * the post's text as a description. detail.weibo, its author and its contents must be non-null
 * when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.ShareActivity;
import cn.zhui.client3295101.view.WeiboDetailPageView;

final class WeiboShareClickListener implements View.OnClickListener {
	private WeiboDetailBinder binder;
	WeiboShareClickListener(WeiboDetailBinder binder){
		this.binder = binder;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.binder.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(this.binder.pageView));
		intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(this.binder.pageView).getString(R.string.share_title), this.binder.detail.weibo.author.name));
		intent.putExtra("ImageURL", this.binder.detail.weibo.image != null ? this.binder.detail.weibo.image.url : "");
		// The description joins each segment's text in order with no separator; for example,
		// segments "Hi " and "there" give "Hi there".
		StringBuffer buffer = new StringBuffer();
		for (ContentSegment segment : this.binder.detail.weibo.contents)
			buffer.append(segment.text);
		intent.putExtra("Description", buffer.toString());
		WeiboDetailPageView.getActivity(this.binder.pageView).startActivity(intent);
	}
}
