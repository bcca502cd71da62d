/*
 * loadImage checks an in-memory map keyed by URL. On a miss it starts a new thread for that
 * request, which reads a file when the URL starts with "/" or downloads through HttpClient
 * otherwise, stores the bitmap, then posts it to the main looper. The URL is also set as the
 * view's tag, so a reused view shows only the image of its latest request. The other two methods
 * pass straight to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images into ImageViews off the main thread: from the server by URL, or from a local file
 * path. Loaded bitmaps are kept by URL; the default shows until the image arrives.
 */
public final class ImageLoader
{
  /**
   * Read by callers and written by the loading threads, so every access is synchronized on it.
   */
  private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage, int width, int height, String tag, int kind)
  {
    // Set before the empty-URL check, so an empty URL still shows the default.
    if (defaultImage != null)
      view.setImageBitmap(defaultImage);
    if (url == null || url.length() == 0)
      return;
    // Tagged before the cache lookup, so a load still running for an earlier URL cannot replace
    // this one.
    view.setTag(cn.zhui.client3295101.R.id.image_url, url);
    Bitmap cached;
    synchronized (this.cache)
    {
      cached = this.cache.get(url);
    }
    if (cached != null)
    {
      view.setImageBitmap(cached);
      return;
    }
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final Bitmap bitmap = url.startsWith("/") ? BitmapFactory.decodeFile(url) : HttpClient.fetchBitmap(context, url);
          // A failed decode is neither cached nor shown, and the view keeps what it had.
          if (bitmap == null)
            return;
          synchronized (ImageLoader.this.cache)
          {
            ImageLoader.this.cache.put(url, bitmap);
          }
          ImageLoader.this.handler.post(new Runnable()
          {
            public void run()
            {
              // If a row was reused for URL B, the late bitmap of URL A is dropped here.
              if (url.equals(view.getTag(cn.zhui.client3295101.R.id.image_url)))
                view.setImageBitmap(bitmap);
            }
          });
        }
        catch (Exception e)
        {
          // Failures are only logged, and the view keeps its current image.
          WeShopApi.logDebug("ImageLoader", e + " " + url);
        }
      }
    }).start();
  }

  /** The same load without a default image. */
  public void loadImage(Context context, String url, ImageView view, int width, int height, String tag, int kind)
  {
    loadImage(context, url, view, null, width, height, tag, kind);
  }

  public void display(Context context, String url, ImageView view, Bitmap defaultImage, int width, int height, String tag, int kind)
  {
    loadImage(context, url, view, defaultImage, width, height, tag, kind);
  }
}
