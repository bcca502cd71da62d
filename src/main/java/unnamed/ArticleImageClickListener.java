/*
 * Opens an article row's image in ImageViewDialogActivity on tap, launching through the adapter's
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;

final class ArticleImageClickListener
	implements android.view.View.OnClickListener
{

	ArticleImageClickListener(PageItemAdapter pageItemAdapter, PageItem pageItem)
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
		// Passes the raw image URL, not the resized one the row itself loaded.
		intent.putExtra("SourceID", item.content.article.imageUrl);
		adapter.context.startActivity(intent);
	}
}
