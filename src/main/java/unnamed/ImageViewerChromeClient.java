package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3295101.ImageViewerActivity;

/**
 * Reports the page load progress to the activity.
 */
public final class ImageViewerChromeClient extends WebChromeClient {
    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    private ImageViewerActivity activity;

    /**
     * Create a new {@link ImageViewerChromeClient}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} instance to create this
     *            listener for.
     */
    public ImageViewerChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView,
     * int)
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // WebView progress runs 0 to 100, while Activity.setProgress takes 0 to 10000. Example: 45
        // percent becomes 4500.
        this.activity.setProgress(newProgress * 100);
    }
}
