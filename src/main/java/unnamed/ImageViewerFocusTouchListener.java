package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.ImageViewerActivity;

/**
 * This listener shows the controller and gives the touched view focus, so the
 * user can interact with the contents of the page of the webview.
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    private ImageViewerActivity activity;

    /**
     * Create a new {@link ImageViewerFocusTouchListener}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} instance to create this
     *            listener for.
     */
    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnTouchListener#onTouch(android.view.View,
     * android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // The controller is shown on every action, not only on down.
        this.activity.controller.show();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Focus is requested on down and up, and only when missing. Returning false leaves
                // scrolling and clicks to the view.
                if (!v.hasFocus()) v.requestFocus();
                break;
            default:
        }
        return false;
    }
}
