/*
 * Stores the SourceID extra, makes a single ImageView of at least 200 by 200 pixels the whole
 * content, and loads the image into it at the screen's pixel width.
 */
package cn.zhui.client3295101;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;
import unnamed.WeShopApi;

/** Previews the image of extra SourceID (its address); a tap opens the full viewer. */
public final class ImageViewDialogActivity extends Activity
{
  private String sourceId;
  private final ImageLoader imageLoader = new ImageLoader();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.sourceId = getIntent().getStringExtra("SourceID");
    ImageView image = new ImageView(this);
    image.setMinimumWidth(200);
    image.setMinimumHeight(200);
    image.setOnClickListener(new OpenViewerClickListener(this));
    setContentView(image);
    int width = getResources().getDisplayMetrics().widthPixels;
    // The screen width goes both to the URL builder and to the loader, so a 1080-pixel-wide screen
    // asks for the image at 1080 and loads it at 1080.
    this.imageLoader.loadImage(this, WeShopApi.getImageUrl(this, this.sourceId, width), image, null, width, 0, null, 0);
  }

  public static String getSourceId(ImageViewDialogActivity activity)
  {
    return activity.sourceId;
  }
}
