package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;
import cn.zhui.client3295101.ImageViewerActivity;

/**
 * Opens the {@link ImageViewerActivity} for the dialog's source and closes the
 * dialog.
 */
public final class OpenViewerClickListener implements View.OnClickListener {

    /**
     * An instance of the {@link ImageViewDialogActivity}.
     */
    private ImageViewDialogActivity activity;

    /**
     * Create a new {@link OpenViewerClickListener}.
     * 
     * @param activity
     *            the {@link ImageViewDialogActivity} instance to create this
     *            listener for.
     */
    public OpenViewerClickListener(ImageViewDialogActivity activity) {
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
        final Intent intent =
                new Intent(this.activity, ImageViewerActivity.class);
        // The viewer gets the same source under the SourceID extra.
        intent.putExtra("SourceID",
                ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        // finish() after startActivity closes this dialog, so going back from the viewer does not
        // return to it.
        this.activity.finish();
    }
}
