package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3295101.MyApplication;

/**
 * Exits the application once the user confirms the quit dialog.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    /**
     * An instance of the {@link HtmlDragTouchListener}.
     */
    private HtmlDragTouchListener parent;

    /**
     * Create a new {@link ExitConfirmListener}.
     * 
     * @param parent
     *            the {@link HtmlDragTouchListener} instance to create this
     *            listener for.
     */
    ExitConfirmListener(HtmlDragTouchListener parent) {
        this.parent = parent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.content.DialogInterface.OnClickListener#onClick(android.content
     * .DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result is set before cleanup. System.exit(0) ends the whole process, so nothing
        // after it runs and the activity never finishes normally.
        this.parent.initializer.holder.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitAll();
        System.exit(0);
    }
}
