package unnamed;

import android.view.View;

import cn.zhui.client3295101.ImageViewerActivity;

/**
 * Toggles the image viewer's controller when clicked.
 */
public final class ImageViewerButtonListener implements View.OnClickListener {

    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    private ImageViewerActivity activity;

    /**
     * Create a new {@link ImageViewerButtonListener}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} instance to create this
     *            listener for.
     */
    public ImageViewerButtonListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // Every click goes to the controller's toggle. The clicked view is not used.
        activity.controller.toggle();
    }

}
