/*
 * Runnable posted to the page's handler after a module page load throws. It shows a dialog with
 * the exception's message; retry reruns the load, and cancel finishes the activity.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ModulePageView;

final class ModulePageErrorDialog
    implements Runnable
{

    /**
     * Read by both button listeners to reach the page view.
     */
    final ModulePageLoadTask task;
    private Exception error;

    ModulePageErrorDialog(ModulePageLoadTask loadTask, Exception exception)
    {
        task = loadTask;
        error = exception;
    }

    public final void run()
    {
        (new android.app.AlertDialog.Builder(ModulePageView.getActivity(task.view))).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.cancel, new ErrorDialogFinishListener(this)).show();
    }
}
