package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3295101.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * this task loads an icon image, keeps a scaled copy in the app's file storage
 * and shows it in an image view.
 */
public final class IconLoadTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * An instance of the {@link HtmlModeActivity}.
     */
    final HtmlModeActivity activity;

    /**
     * An instance of {@link Context}.
     */
    private Context context;

    /**
     * The view that shows the icon.
     */
    private ImageView imageView;

    /**
     * The actions offered when the icon is clicked.
     */
    ArrayList items;

    /*
     * (non-Javadoc)
     * 
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected final Bitmap doInBackground(String... params) {
        // Runs on a background thread; no views are touched here.
        return loadIcon(params);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected final void onPostExecute(Bitmap result) {
        // Runs on the UI thread. A null bitmap, from any failure in loadIcon, leaves the view, its
        // listener and the loaded flag unchanged.
        if (result != null) {
            this.imageView.setImageBitmap(result);
            // The click action is attached only in mode 0.
            if (this.activity.config.mode == 0) {
                this.imageView.setOnClickListener(new IconClickListener(
                        IconLoadTask.this));
            }
            HtmlModeActivity.setIconsLoaded(this.activity, true);
        }
        // The latch counts down for success and failure alike, so a waiter is released even when
        // loading fails.
        HtmlModeActivity.getIconLatch().countDown();
    }

    /**
     * Create a new {@link IconLoadTask}.
     * 
     * @param activity
     *            the {@link HtmlModeActivity} instance to create this task for.
     * @param context
     *            an instance of {@link Context}.
     * @param imageView
     *            the view that shows the icon.
     * @param items
     *            the actions offered when the icon is clicked.
     */
    public IconLoadTask(HtmlModeActivity activity, Context context,
            ImageView imageView, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    /**
     * Loads the icon from the cache file, or fetches it, scales it to 60% of
     * the screen width and caches it.
     * 
     * @param param
     *            the icon's URL as first element.
     * @return the icon, or null if it could not be loaded.
     */
    private Bitmap loadIcon(String... param) {
        Bitmap img = null;
        try {
            String url = param[0];
            // The name comes from a hash of the URL, so one URL maps to one file in the app's
            // private file storage.
            String tempfileName = "ZHUI_ICONCACHE_" + ContextUtil.hashName(url)
                    + ".png";

            // use the cached copy if there is one
            if (this.activity.getFileStreamPath(tempfileName).exists()) {
                // A cached file was scaled before it was written, so it is decoded as stored with
                // no second scaling.
                img = BitmapFactory.decodeFile(this.activity
                        .getFileStreamPath(tempfileName).getAbsolutePath());
            }
            else {
                Bitmap fetchedImage = HttpClient.fetchBitmap(this.context, url);
                int realH = fetchedImage.getHeight();
                int realW = fetchedImage.getWidth();
                // Example: a display 720 px wide gives 720 * 60 / 100 = 432. Multiplying before
                // dividing keeps integer precision.
                int scaleToWidth = (this.activity.getWindowManager()
                        .getDefaultDisplay().getWidth()) * 60 / 100;
                // Keeps the aspect ratio: 200x100 scaled to 432 wide gives 100 * 432 / 200 = 216.
                // A width of 0 throws ArithmeticException, and the catch then returns null.
                int scaleToHeight = realH * scaleToWidth / realW;
                img = Bitmap.createScaledBitmap(fetchedImage, scaleToWidth,
                        scaleToHeight, true);
                // The full-size source is not used after this point.
                fetchedImage.recycle();

                FileOutputStream stream = this.activity.openFileOutput(
                        tempfileName, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 does not change the output.
                // If writing the cache fails, the scaled bitmap is still returned, since img was
                // assigned before; the partial file is dropped so a later load fetches again.
                try {
                    if (!img.compress(Bitmap.CompressFormat.PNG, 90, stream))
                        this.activity.deleteFile(tempfileName);
                } finally {
                    stream.close();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return img;
    }
}
