/*
 * Fetches an image on a worker thread and sets it as a view's background on the UI thread.
 * execute() queues the task on AsyncTask's shared thread pool, doInBackground fetches the bitmap,
 * and onPostExecute applies it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;

/** Loads an image from the server and makes it the background of a view (module page backgrounds). */
public final class BackgroundImageLoadTask extends AsyncTask<Object, Void, Bitmap>
{
  private final BaseActivity activity;
  private final View view;
  private final String url;

  public BackgroundImageLoadTask(BaseActivity activity, View view, String url)
  {
    this.activity = activity;
    this.view = view;
    this.url = url;
  }

  /** Starts the load. */
  public void execute()
  {
    executeOnExecutor(THREAD_POOL_EXECUTOR);
  }

  @Override
  protected Bitmap doInBackground(Object... params)
  {
    try
    {
      return HttpClient.fetchBitmap(this.activity, WeShopApi.getImageUrl(this.activity, this.url, this.activity.screenWidth, 0));
    }
    catch (Exception e)
    {
      WeShopApi.logDebug("BackgroundImageLoadTask", e + " " + this.url);
      return null;
    }
  }

  @Override
  protected void onPostExecute(Bitmap bitmap)
  {
    // A null bitmap leaves the view's current background as it was.
    if (bitmap != null)
      this.view.setBackground(new BitmapDrawable(this.activity.getResources(), bitmap));
  }
}
