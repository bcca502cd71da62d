/*
 * In the background, the task reads the file of the grid picture at index and uploads its bytes.
 * Back on the UI thread, it marks that picture's progress as 100 and appends the answer to the
 * view's uploads.
 */
package unnamed;

import android.os.AsyncTask;
import cn.zhui.client3295101.view.WeShopEvaluationView;
import java.io.File;
import java.nio.file.Files;

/** Uploads picture index of the evaluation's grid; the answer joins the view's uploads (getUploads). */
public final class PicUploadTask extends AsyncTask
{
  private final WeShopEvaluationView view;
  private final int index;

  public PicUploadTask(WeShopEvaluationView view, int index)
  {
    this.view = view;
    this.index = index;
  }

  @Override
  protected Object doInBackground(Object[] params)
  {
    try
    {
      byte[] picture = Files.readAllBytes(new File(WeShopEvaluationView.getPicAdapter(this.view).getPicture(this.index).path).toPath());
      return WeShopApi.uploadPicture(WeShopEvaluationView.getActivity(this.view), picture);
    }
    catch (Exception e)
    {
      WeShopApi.logError("PicUploadTask", "upload failed", e);
      // Any read or upload error is logged and becomes a null answer.
      return null;
    }
  }

  @Override
  protected void onPostExecute(Object answer)
  {
    PicUploadResult result = (PicUploadResult)answer;
    // A null, failed or empty answer leaves both the picture's progress and the uploads list
    // untouched.
    if (result == null || !result.status.success || result.pictures.isEmpty())
      return;
    WeShopEvaluationView.getPicAdapter(this.view).getPicture(this.index).progress = 100;
    WeShopEvaluationView.getUploads(this.view).add(result);
  }
}
