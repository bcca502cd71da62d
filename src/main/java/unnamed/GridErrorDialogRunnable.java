/*
 * Shows a dialog with the load exception's message on the grid's activity. The retry and back
 * buttons get listeners that reach the grid through this runnable's owner field.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGridView;

final class GridErrorDialogRunnable
    implements Runnable
{

    GridErrorDialogRunnable(GridLoadTask owner, Exception exception)
    {
        super();
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run()
    {
        // Any exception from building or showing the dialog is caught and ignored, and in that
        // case no dialog appears.
        try
        {
            (new android.app.AlertDialog.Builder(CListGridView.getActivity(owner.view)))
            .setIcon(R.drawable.weshop_icon)
            .setTitle(R.string.dialog)
            .setMessage(exception.getMessage())
            .setPositiveButton(R.string.retry, new ErrorRetryListener(this))
            .setNegativeButton(R.string.back, new ErrorFinishListener(this))
            .show();
        }
        catch(Exception e) { }
    }

    final GridLoadTask owner;
    private Exception exception;
}
