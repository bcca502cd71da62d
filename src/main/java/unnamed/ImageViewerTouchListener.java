package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.ImageViewerActivity;

/**
 * Listener for the image viewer touch events.
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {

    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    private ImageViewerActivity activity;

    /**
     * Create a new {@link ImageViewerTouchListener}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} instance to create this
     *            listener for.
     */
    public ImageViewerTouchListener(ImageViewerActivity activity) {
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

        this.activity.controller.show();
        // Returns false for every action, so the view still handles the touch. show() is called on
        // down, move and up alike.
        return false;
    }

}
