package unnamed;

import android.view.View;

import cn.zhui.client3295101.ImageViewerActivity;

/**
 * When being activated by the user, it will close the current activity.
 */
public final class CloseClickListener implements View.OnClickListener {

    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    private ImageViewerActivity activity;

    /**
     * Create a new {@link CloseClickListener}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} instance to create this
     *            listener for.
     */
    public CloseClickListener(ImageViewerActivity activity) {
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
        // Finishes the activity on any click. The clicked view is not used, so every view given
        // this listener closes the viewer.
        this.activity.finish();
    }
}
