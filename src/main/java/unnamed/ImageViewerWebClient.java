package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3295101.ImageViewerActivity;
import cn.zhui.client3295101.R;

/**
 * Shows a toast when a page fails to load.
 */
public final class ImageViewerWebClient extends WebViewClient {
    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    private ImageViewerActivity activity;

    /**
     * Create a new {@link ImageViewerWebClient}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} instance to create this
     *            listener for.
     */
    public ImageViewerWebClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.webkit.WebViewClient#onReceivedError(android.webkit.WebView,
     * int, java.lang.String, java.lang.String)
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // Long toast with a fixed prefix string, a colon and the WebView's description. The error
        // code and the failing URL are not shown.
        Toast.makeText(this.activity,
                this.activity.getString(R.string.image_load_error) + ": "
                        + description,
                Toast.LENGTH_LONG).show();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
     * java.lang.String)
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        // Only defers to the base class; nothing else happens when a page finishes.
        super.onPageFinished(view, url);
    }

}
