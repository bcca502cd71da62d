/*
 * Retry-button handler for the module page error dialog: it shows the page's progress dialog, then
 * runs the page's load task again on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.ModulePageView;

final class ErrorDialogRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    private ModulePageErrorDialog errorDialog;

    ErrorDialogRetryListener(ModulePageErrorDialog owner)
    {
        errorDialog = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        ModulePageView.getProgressDialog(errorDialog.task.view).show();
        (new Thread(ModulePageView.getLoadTask(errorDialog.task.view))).start();
    }
}
