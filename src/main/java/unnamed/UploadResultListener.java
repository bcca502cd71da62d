package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3295101.view.ContentShowView;

/** Hands the file chosen for a web page's upload (request code 1) to the waiting page. */
public final class UploadResultListener implements ActivityResultListener
{
  private final ContentShowView view;

  public UploadResultListener(ContentShowView view)
  {
    this.view = view;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode != 1 || this.view.mUploadMessage == null)
      return;
    Uri uri = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
    this.view.mUploadMessage.onReceiveValue(uri);
    this.view.mUploadMessage = null;
  }
}
