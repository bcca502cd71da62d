/*
 * Handles a tap that starts the camera for the album. When the image list already holds 10 or more
 * entries, it plays the hint animation and stops. Otherwise, if external storage is mounted, it
 * builds a fixed camera.jpg path under the app's package files folder on external storage and
 * records it on the album view. It then makes sure the file exists and starts the capture activity
 * with request code 50001, so the photo is written there. If storage is not mounted, it shows a
 * cancelable dialog whose message is a string resource followed by the storage state.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

public final class AlbumCameraClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Holder whose albumView supplies the image list, hint view, activity and camera path used
     * below.
     */
    private AlbumViewHolder host;

    public AlbumCameraClickListener(AlbumViewHolder holder)
    {
        host = holder;
    }

    public final void onClick(View view)
    {
        // The album is full: play the hint animation instead of opening the camera
        if(WeShopAlbumView.getImageItems(host.albumView).size() >= 10)
        {
            WeShopAlbumView.getHintView(host.albumView).startAnimation(WeShopAlbumView.getHintAnimation(host.albumView));
            return;
        }
        String state = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, read-only
        // included, goes to the dialog branch.
        if(state.equals("mounted"))
        {
            // The path is stored on the album view first and read back on the next line; every
            // capture reuses the same camera.jpg name, so a new photo replaces the last one.
            WeShopAlbumView.setCameraPath(host.albumView, (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()))).append(File.separatorChar).append("Android/data/").append(WeShopAlbumView.getActivity(host.albumView).getPackageName()).append("/files/").append("camera.jpg").toString());
            File file = new File(WeShopAlbumView.getCameraPath(host.albumView));
            try
            {
                if(!file.exists())
                {
                    // mkdirs creates the missing Android/data/<package>/files folders; if
                    // createNewFile fails, the error is only logged and the camera is still
                    // started with this path.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            }
            catch(IOException ioexception)
            {
                WeShopApi.logError("AppDebug", "Could not create file.", ioexception);
            }
            WeShopApi.logDebug("AppDebug", WeShopAlbumView.getCameraPath(host.albumView));
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra (MediaStore.EXTRA_OUTPUT) tells the camera app to write the
            // full-size image to this file URI.
            intent.putExtra("output", uri);
            // The activity's result callback receives 50001 as the request code for this capture.
            WeShopAlbumView.getActivity(host.albumView).startActivityForResult(intent, 50001);
            return;
        } else
        {
            (new android.app.AlertDialog.Builder(WeShopAlbumView.getActivity(host.albumView))).setMessage((new StringBuilder(String.valueOf(WeShopAlbumView.getActivity(host.albumView).getString(R.string.fileNoExist)))).append(state).toString()).setCancelable(true).create().show();
            return;
        }
    }
}
