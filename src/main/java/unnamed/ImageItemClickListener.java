/*
 * Each click starts ImageViewDialogActivity from the adapter's context, passing the row item's
 * image-text URL as the SourceID extra. The item is fixed when the listener is made, not read at
 * click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;

/** Opens the image of an image-text row in the image preview. */
final class ImageItemClickListener implements View.OnClickListener
{
  private final PageItemAdapter adapter;
  private final PageItem item;

  ImageItemClickListener(PageItemAdapter adapter, PageItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.content.imageText.imageUrl);
    this.adapter.context.startActivity(intent);
  }
}
