/*
 * Calls addFavoriteImage for the given source id off the main thread and turns the outcome into
 * one message, which onPostExecute shows in a short toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3295101.ImageViewerActivity;
import cn.zhui.client3295101.R;

/** Adds the viewer's image to the reader's favourites on the server and tells the answer. */
public final class FavoriteImageTask extends AsyncTask<Object, Void, String>
{
  private final ImageViewerActivity activity;
  private final String sourceId;

  public FavoriteImageTask(ImageViewerActivity activity, String sourceId)
  {
    this.activity = activity;
    this.sourceId = sourceId;
  }

  @Override
  protected String doInBackground(Object... params)
  {
    try
    {
      LoadResult status = WeShopApi.addFavoriteImage(this.activity, this.sourceId);
      // On success this is the favorite_added string; otherwise it is the status's own message.
      return status.success ? this.activity.getString(R.string.favorite_added) : status.message;
    }
    catch (Exception e)
    {
      // Any thrown exception becomes its message, or "null" when it has none, so a toast still
      // appears.
      return String.valueOf(e.getMessage());
    }
  }

  @Override
  protected void onPostExecute(String message)
  {
    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
  }
}
