/*
 * Starts the system camera to take a photo into a fixed file in the app's folder on external
 * storage, or shows a dialog with the storage state when that storage is not mounted. The photo
 * result comes back to the ActionView's BaseActivity under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * 照相机捕捉点击监听器
 * 
 */
public final class CameraCaptureClickListener implements View.OnClickListener
{

    /**
     * 生成照相机捕捉点击监听器实例
     * 
     * @param view
     *            动作视图
     */
    public CameraCaptureClickListener(ActionView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        // 打开系统拍照界面
        String state = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; a read-only mount or a missing card
        // goes to the dialog.
        if (state.equals("mounted"))
        {
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separatorChar
                    + "Android/data/"
                    + ActionView.getBaseActivity(this.view).getPackageName()
                    + "/files/camera.jpg";
            // The same path, <external storage>/Android/data/<package>/files/camera.jpg, is reused
            // on every capture, so a new photo overwrites the previous one.
            File file = new File(path);
            try
            {
                if (!file.exists())
                {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            }
            catch (IOException ioexception)
            {
                // A failure to create the file is logged, and the camera is still started with the
                // file's URI.
                WeShopApi.logError("ZhuiDebug",
                        "Could not create file.", ioexception);
            }
            WeShopApi.logDebug("ZhuiDebug", path);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra asks the camera app to write the full image to this URI.
            intent.putExtra("output", uri);
            ActionView.getBaseActivity(this.view).startActivityForResult(intent,
                    1);
        }
        else
        {
            new AlertDialog.Builder(ActionView.getBaseActivity(this
                    .view))
                    .setMessage(
                            ActionView.getBaseActivity(this.view).getString(
                                    R.string.sdcard_not_ready)
                                    + state).setCancelable(true).create().show();
        }
    }

    private ActionView view;
}
