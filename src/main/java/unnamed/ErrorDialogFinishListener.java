/*
 * Negative-button handler for the module page error dialog: it finishes the activity that holds
 * the page view, which it reaches through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.ModulePageView;

final class ErrorDialogFinishListener
    implements android.content.DialogInterface.OnClickListener
{

    private ModulePageErrorDialog errorDialog;

    ErrorDialogFinishListener(ModulePageErrorDialog owner)
    {
        errorDialog = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        ModulePageView.getActivity(errorDialog.task.view).finish();
    }
}
