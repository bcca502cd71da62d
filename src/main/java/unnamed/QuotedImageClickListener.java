/*
 * Opens the quoted article's image in ImageViewDialogActivity on tap, passing the quote's image
 * URL as SourceID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;

final class QuotedImageClickListener
	implements android.view.View.OnClickListener
{

	/**
	 * PageItemAdapter attaches it only when the quote exists and its image URL is non-empty.
	 */
	QuotedImageClickListener(PageItemAdapter pageItemAdapter, PageItem pageItem)
	{
		adapter = pageItemAdapter;
		item = pageItem;
	}

	private PageItemAdapter adapter;

	private PageItem item;

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.content.article.quoted.imageUrl);
		adapter.context.startActivity(intent);
	}
}
