package unnamed;

import cn.zhui.client3295101.view.CListGridView;

/**
 * Shows the load exception's message in a dialog. The positive button reruns the load; the
 * negative button finishes the activity.
 */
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
        // Exceptions from building or showing the dialog are caught here.
        try
        {
            (new android.app.AlertDialog.Builder(CListGridView.getActivity(owner.view)))
            .setIcon(2130837672)
            .setTitle(2131165224)
            .setMessage(exception.getMessage())
            .setPositiveButton(2131165223, new ErrorRetryListener(this))
            .setNegativeButton(2131165225, new ErrorFinishListener(this))
            .show();
        }
        catch(Exception e) { }
    }

    final GridLoadTask owner;
    private Exception exception;
}
