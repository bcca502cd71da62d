package unnamed;

import android.os.AsyncTask;
import cn.zhui.client3295101.view.WeShopEvaluationView;
import java.io.File;
import java.nio.file.Files;

/** Uploads picture index of the evaluation's grid; the answer joins the view's uploads (n). */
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
      byte[] picture = Files.readAllBytes(new File(WeShopEvaluationView.i(this.view).a(this.index).path).toPath());
      return WeShopApi.uploadPicture(WeShopEvaluationView.b(this.view), picture);
    }
    catch (Exception e)
    {
      WeShopApi.logError("PicUploadTask", "upload failed", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(Object answer)
  {
    PicUploadResult result = (PicUploadResult)answer;
    if (result == null || !result.status.success || result.a.isEmpty())
      return;
    WeShopEvaluationView.i(this.view).a(this.index).c = 100;
    WeShopEvaluationView.n(this.view).add(result);
  }
}
